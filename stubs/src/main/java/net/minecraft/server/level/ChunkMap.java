// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;

public class ChunkMap {
    private final ServerLevel level;
    private final ChunkGenerator generator;
    private final RandomState randomState;
    private final Map<ChunkPos, ChunkAccess> chunks = new HashMap<>();

    public ChunkMap(ServerLevel level, ChunkGenerator generator) {
        this.level = level;
        this.generator = generator;
        this.randomState = RandomState.create(level.getSeed());
    }

    public ChunkGenerator getGenerator() { return generator; }
    public ChunkGeneratorStructureState getGeneratorState() { return new ChunkGeneratorStructureState(randomState, level.getSeed()); }

    /**
     * Builds a whole chunk at once on the caller's thread, through biomes, noise, surface and air
     * carvers only; Minecraft's ChunkMap advances chunks through statuses off-thread, adding
     * structures, features and light.
     */
    public synchronized ChunkAccess getChunk(int x, int z) {
        return chunks.computeIfAbsent(new ChunkPos(x, z), pos -> {
            ChunkAccess chunk = new ChunkAccess(pos, level);
            StructureManager structures = new StructureManager();
            WorldGenRegion region = new WorldGenRegion(level, chunk);
            generator.createBiomes(randomState, Blender.empty(), structures, chunk).join();
            generator.fillFromNoise(Blender.empty(), randomState, structures, chunk).join();
            generator.buildSurface(region, structures, randomState, chunk);
            generator.applyCarvers(region, level.getSeed(), randomState, new BiomeManager(), structures, chunk, GenerationStep.Carving.AIR);
            return chunk;
        });
    }
}
