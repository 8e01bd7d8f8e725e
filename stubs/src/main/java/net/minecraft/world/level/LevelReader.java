// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.world.level.dimension.DimensionType;

public interface LevelReader extends BlockGetter {
    DimensionType dimensionType();
    @Override default int getMinBuildHeight() { return dimensionType().minY(); }
    @Override default int getHeight() { return dimensionType().height(); }
}
