/*
 * Registers a common-type config with one boolean, initialTerrarium, which defaults to true. The
 * public field stays null until register runs, so nothing may read it before registration.
 */
package org.zendetec.confluence_dimension_patch.common;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class CDPCommonConfigs {
    public static ModConfigSpec.BooleanValue INITIAL_TERRARIUM;

    public static void register(ModContainer modContainer) {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        INITIAL_TERRARIUM = builder
                .define("initialTerrarium", true);

        modContainer.registerConfig(ModConfig.Type.COMMON, builder.build());
    }
}
