// Stand-in for Minecraft: a plain terrain over the range of its settings.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.chunk.*;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
    public static final MapCodec<NoiseBasedChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource),
            NoiseGeneratorSettings.CODEC.fieldOf("settings").forGetter(NoiseBasedChunkGenerator::generatorSettings)
    ).apply(instance, NoiseBasedChunkGenerator::new));

    private final Holder<NoiseGeneratorSettings> settings;

    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource);
        this.settings = settings;
    }

    public Holder<NoiseGeneratorSettings> generatorSettings() { return settings; }
    @Override protected MapCodec<? extends ChunkGenerator> codec() { return CODEC; }

    private int terrainHeight(RandomState random, int x, int z) {
        return getSeaLevel() + (int) Math.round(random.terrain().getValue(x, 0, z) * 24);
    }

    private Block terrain(int y, int height) {
        boolean inRange = y >= getMinY() && y < getMinY() + getGenDepth() && y <= Math.max(height, getSeaLevel());
        return !inRange ? Blocks.AIR : y > height ? Blocks.WATER : y < 0 ? Blocks.DEEPSLATE : Blocks.STONE;
    }

    private int[] heights(ChunkAccess chunk, RandomState random) {
        if (chunk.noiseChunk == null) {
            chunk.noiseChunk = new int[256];
            for (int i = 0; i < 256; i++) {
                chunk.noiseChunk[i] = terrainHeight(random, chunk.getPos().getMinBlockX() + (i & 15), chunk.getPos().getMinBlockZ() + (i >> 4));
            }
        }
        return chunk.noiseChunk;
    }

    private static void set(ChunkAccess chunk, int i, int y, Block block) {
        chunk.getSection(chunk.getSectionIndex(y)).setBlockState(i & 15, y & 15, i >> 4, block.defaultBlockState(), false);
    }

    @Override
    public CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState random, StructureManager structureManager, ChunkAccess chunk) {
        // Fills synchronously without section locks; Minecraft acquires each section's lock and
        // fills on a worker executor.
        int[] heights = heights(chunk, random);
        for (int i = 0; i < 256; i++) {
            for (int y = getMinY(); y < getMinY() + getGenDepth(); y++) {
                set(chunk, i, y, terrain(y, heights[i]));
            }
        }
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public void buildSurface(WorldGenRegion level, StructureManager structureManager, RandomState random, ChunkAccess chunk) {
        int[] heights = heights(chunk, random);
        SurfaceRules.RuleSource rule = settings.value().surfaceRule();
        for (int i = 0; i < 256; i++) {
            for (int depth = 0; depth < 4 && heights[i] >= getSeaLevel(); depth++) {
                set(chunk, i, heights[i] - depth, depth == 0 ? rule.top() : rule.under());
            }
            if (rule.bedrockFloor()) {
                set(chunk, i, getMinY(), Blocks.BEDROCK);
            }
        }
    }

    /**
     * Carves nothing; Minecraft cuts caves and canyons with the biome's carvers here.
     */
    @Override public void applyCarvers(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) { }
    /**
     * Spawns nothing; Minecraft places the biome's creatures here.
     */
    @Override public void spawnOriginalMobs(WorldGenRegion level) { }
    @Override public int getGenDepth() { return settings.value().height(); }
    @Override public int getSeaLevel() { return settings.value().seaLevel(); }
    @Override public int getMinY() { return settings.value().minY(); }

    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        return Math.max(terrainHeight(random, x, z), getSeaLevel()) + 1;
    }

    @Override
    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor height, RandomState random) {
        BlockState[] states = new BlockState[height.getHeight()];
        int terrainHeight = terrainHeight(random, x, z);
        for (int i = 0; i < states.length; i++) {
            states[i] = terrain(height.getMinBuildHeight() + i, terrainHeight).defaultBlockState();
        }
        return new NoiseColumn(height.getMinBuildHeight(), states);
    }

    /**
     * Adds no lines; Minecraft lists noise router values at the position.
     */
    @Override public void addDebugScreenInfo(List<String> info, RandomState random, BlockPos pos) { }
}
