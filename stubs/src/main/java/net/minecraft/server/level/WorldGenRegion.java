// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.dimension.DimensionType;

public record WorldGenRegion(ServerLevel getLevel, ChunkAccess center) implements WorldGenLevel {
    @Override public DimensionType dimensionType() { return getLevel.dimensionType(); }
    /**
     * Reads only the center chunk; Minecraft's region also covers its neighbours.
     */
    @Override public BlockState getBlockState(BlockPos pos) { return center.getBlockState(pos); }
}
