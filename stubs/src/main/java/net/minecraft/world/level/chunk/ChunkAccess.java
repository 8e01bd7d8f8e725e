// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;

public class ChunkAccess implements BlockGetter {
    public int[] noiseChunk; // public as the mod's accesstransformer.cfg opens it; here the terrain heights
    private final ChunkPos pos;
    private final int minBuildHeight;
    private final LevelChunkSection[] sections;

    public ChunkAccess(ChunkPos pos, LevelHeightAccessor height) {
        this.pos = pos;
        this.minBuildHeight = height.getMinBuildHeight();
        this.sections = new LevelChunkSection[height.getHeight() >> 4];
        for (int i = 0; i < sections.length; i++) { sections[i] = new LevelChunkSection(); }
    }

    public ChunkPos getPos() { return pos; }
    @Override public int getMinBuildHeight() { return minBuildHeight; }
    @Override public int getHeight() { return sections.length << 4; }
    public LevelChunkSection getSection(int index) { return sections[index]; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // An out-of-range y throws here; Minecraft's chunks return void air.
        return sections[getSectionIndex(pos.getY())].getBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
    }

    public void fillBiomesFromNoise(BiomeSource source, Climate.Sampler sampler) {
        for (int i = 0; i < sections.length * 64; i++) {
            sections[i >> 6].biomes[i & 63] = source.getNoiseBiome((pos.x() << 2) + (i & 3), (minBuildHeight >> 2) + (i >> 4), (pos.z() << 2) + (i >> 2 & 3), sampler);
        }
    }

    public Holder<Biome> getNoiseBiome(int x, int y, int z) {
        int cellY = (int) Mth.clamp(y - (minBuildHeight >> 2), 0, sections.length * 4 - 1);
        return sections[cellY >> 2].biomes[(cellY & 3) << 4 | (z & 3) << 2 | x & 3];
    }
}
