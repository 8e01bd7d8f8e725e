// Stand-in for the org.confluence.mod mod.
package org.confluence.mod.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.resources.*;

public final class OverworldUtils {
    public static final ResourceKey<Level> UNDERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("confluence:underworld"));

    public static int getCaveY() { return -64; }
    public static int getUnderworldGenerationHeight() { return 128; }
    public static ResourceKey<Level> dimension() { return Level.OVERWORLD; }
    public static ResourceKey<DimensionType> dimensionType() { return ResourceKey.create(Registries.DIMENSION_TYPE, Level.OVERWORLD.location()); }
    public static ResourceKey<Level> underworld() { return UNDERWORLD; }
    public static ResourceKey<DimensionType> underworldType() { return ResourceKey.create(Registries.DIMENSION_TYPE, UNDERWORLD.location()); }
    public static boolean inUnderworld(ResourceKey<Level> dimension, double y) { return dimension == UNDERWORLD; }
}
