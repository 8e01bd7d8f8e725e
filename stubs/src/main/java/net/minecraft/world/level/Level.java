// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.resources.*;

public abstract class Level implements LevelReader {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("overworld"));
    private final ResourceKey<Level> dimension;
    private final Holder<DimensionType> dimensionType;

    protected Level(ResourceKey<Level> dimension, Holder<DimensionType> dimensionType) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public Holder<DimensionType> dimensionTypeRegistration() { return dimensionType; }
    @Override public DimensionType dimensionType() { return dimensionType.value(); }

    /**
     * Scans down for the first non-air block on every call and ignores the type; Minecraft reads a
     * stored heightmap.
     */
    public int getHeight(Heightmap.Types type, int x, int z) {
        int y = getMinBuildHeight() + getHeight();
        while (y > getMinBuildHeight() && getBlockState(new BlockPos(x, y - 1, z)).isAir()) { y--; }
        return y;
    }
}
