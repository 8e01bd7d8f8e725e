// Stand-in for the org.confluence.mod mod.
package org.confluence.mod.common.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.resources.*;

public final class ModBiomes {
    public static final ResourceKey<Biome> ASH_FOREST = ResourceKey.create(Registries.BIOME, ResourceLocation.parse("confluence:ash_forest"));
}
