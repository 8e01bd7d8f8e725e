/*
 * Builds a startup-type config with one boolean flag and reads it through a null-guarded getter.
 * Until register has run, the field is null and the getter returns false.
 */
package org.zendetec.confluence_dimension_patch;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class CDPStartupConfigs {
    private static ModConfigSpec.BooleanValue ENABLE_TERRARIA_LIKE_WORLD_GENERATION;

    static void register(ModContainer modContainer) {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        ENABLE_TERRARIA_LIKE_WORLD_GENERATION = builder
                .define("enableTerrariaLikeWorldGeneration", false);

        modContainer.registerConfig(ModConfig.Type.STARTUP, builder.build());
    }

    public static boolean enableTerrariaLikeWorldGeneration() {
        return ENABLE_TERRARIA_LIKE_WORLD_GENERATION != null && ENABLE_TERRARIA_LIKE_WORLD_GENERATION.get();
    }
}
