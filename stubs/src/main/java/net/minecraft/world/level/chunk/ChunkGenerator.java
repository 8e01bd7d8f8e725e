// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.*;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;

public abstract class ChunkGenerator {
    public static final Codec<ChunkGenerator> CODEC = BuiltInRegistries.CHUNK_GENERATOR.dispatch(codec -> codec);
    protected final BiomeSource biomeSource;

    public ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }
    protected abstract MapCodec<? extends ChunkGenerator> codec();
    public BiomeSource getBiomeSource() { return biomeSource; }

    /**
     * Runs at once and returns a completed future; Minecraft fills biomes on a worker executor and
     * applies the blender.
     */
    public CompletableFuture<ChunkAccess> createBiomes(RandomState random, Blender blender, StructureManager structureManager, ChunkAccess chunk) {
        chunk.fillBiomesFromNoise(biomeSource, random.sampler());
        return CompletableFuture.completedFuture(chunk);
    }

    public abstract void applyCarvers(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step);
    public abstract void buildSurface(WorldGenRegion level, StructureManager structureManager, RandomState random, ChunkAccess chunk);
    public abstract void spawnOriginalMobs(WorldGenRegion level);
    public int getSpawnHeight(LevelHeightAccessor level) { return 64; }
    public abstract int getGenDepth();
    public abstract CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState random, StructureManager structureManager, ChunkAccess chunk);
    public abstract int getSeaLevel();
    public abstract int getMinY();
    public abstract int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random);
    public abstract NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor height, RandomState random);
    public abstract void addDebugScreenInfo(List<String> info, RandomState random, BlockPos pos);
}
