package org.zendetec.confluence_dimension_patch.common.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

import org.confluence.mod.common.init.ModBiomes;
import org.confluence.mod.common.init.block.NatureBlocks;
import org.confluence.mod.common.init.block.OreBlocks;
import org.junit.jupiter.api.Test;
import org.zendetec.confluence_dimension_patch.TestHost;
import org.zendetec.confluence_dimension_patch.common.OtherWorld;
import org.zendetec.confluence_dimension_patch.mixed.IDimensionAccessor;

class OtherWorldTerrainTest {
    private static final int CAVE_Y = -64;
    private static final int FLOOR = OtherWorld.getUnderworldY();
    private static final int LAVA_LEVEL = FLOOR + 38;

    private static Block block(ChunkAccess chunk, int x, int y, int z) {
        return chunk.getBlockState(new BlockPos(chunk.getPos().getMinBlockX() + x, y, chunk.getPos().getMinBlockZ() + z)).getBlock();
    }

    @Test
    void theLevelIsMadeFromTheShippedStemMarkedAndBoundToItsSeed() throws Exception {
        MinecraftServer server = TestHost.server(false);
        ServerLevel otherWorld = server.getLevel(OtherWorld.LEVEL);
        OtherWorldChunkGenerator generator = (OtherWorldChunkGenerator) otherWorld.getChunkSource().getGenerator();
        assertTrue(IDimensionAccessor.of(otherWorld.getChunkSource().getGeneratorState().randomState()).cdp$isOtherworld());
        assertTrue(IDimensionAccessor.of(generator.surface().getBiomeSource()).cdp$isOtherworld());
        assertTrue(IDimensionAccessor.of(generator.underworld().getBiomeSource()).cdp$isOtherworld());
        ServerLevel overworld = server.getLevel(Level.OVERWORLD);
        assertFalse(IDimensionAccessor.of(overworld.getChunkSource().getGeneratorState().randomState()).cdp$isOtherworld());
        assertFalse(IDimensionAccessor.of(overworld.getChunkSource().getGenerator().getBiomeSource()).cdp$isOtherworld());

        // The underworld was bound to the level's seed: its column differs between seeds.
        RandomState random = otherWorld.getChunkSource().getGeneratorState().randomState();
        MinecraftServer other = new MinecraftServer(TestHost.SEED + 1);
        other.start();
        TerrariaUnderworldGenerator otherUnderworld = ((OtherWorldChunkGenerator) other.getLevel(OtherWorld.LEVEL).getChunkSource().getGenerator()).underworld();
        assertNotEquals(columnOf(generator.underworld().getBaseColumn(0, 0, otherWorld, random)), columnOf(otherUnderworld.getBaseColumn(0, 0, otherWorld, random)));
    }

    private static String columnOf(NoiseColumn column) {
        StringBuilder blocks = new StringBuilder();
        for (int y = FLOOR; y < CAVE_Y; y++) {
            blocks.append(column.getBlock(y)).append(' ');
        }
        return blocks.toString();
    }

    @Test
    void withTheFeatureOffTheChunksAreTheSurfaceGeneratorsAlone() throws Exception {
        MinecraftServer server = TestHost.server(false);
        ServerLevel otherWorld = server.getLevel(OtherWorld.LEVEL);
        OtherWorldChunkGenerator generator = (OtherWorldChunkGenerator) otherWorld.getChunkSource().getGenerator();
        ChunkAccess chunk = otherWorld.getChunkSource().getChunk(0, 0);
        // The overworld runs the same surface generator on the same seed.
        ChunkAccess surfaceOnly = server.getLevel(Level.OVERWORLD).getChunkSource().getChunk(0, 0);
        assertEquals(CAVE_Y, chunk.getMinBuildHeight());
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = -64; y < 320; y++) {
                    assertSame(block(surfaceOnly, x, y, z), block(chunk, x, y, z));
                }
            }
        }
        RandomState random = otherWorld.getChunkSource().getGeneratorState().randomState();
        assertEquals(columnOf(generator.surface().getBaseColumn(5, 7, otherWorld, random)), columnOf(generator.getBaseColumn(5, 7, otherWorld, random)));
    }

    @Test
    void withTheFeatureOnTheBandLiesBelowTheCaveY() throws Exception {
        MinecraftServer server = TestHost.server(true);
        ServerLevel otherWorld = server.getLevel(OtherWorld.LEVEL);
        assertSame(OtherWorld.TERRARIA_DIMENSION_TYPE, ((Holder.Reference<?>) otherWorld.dimensionTypeRegistration()).key());
        assertEquals(FLOOR, otherWorld.getMinBuildHeight());

        Block ash = NatureBlocks.ASH_BLOCK.get();
        Block ashGrass = NatureBlocks.ASH_GRASS_BLOCK.get();
        Block hellstone = OreBlocks.ASH_HELLSTONE.get();
        Set<Block> seen = new HashSet<>();
        int roofAsh = 0;
        for (int chunkX = 0; chunkX < 3; chunkX++) {
            ChunkAccess chunk = otherWorld.getChunkSource().getChunk(chunkX, 0);
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    assertSame(Blocks.BEDROCK, block(chunk, x, FLOOR, z));
                    roofAsh += block(chunk, x, CAVE_Y - 15, z) == ash ? 1 : 0;
                    for (int y = FLOOR + 1; y < CAVE_Y; y++) {
                        Block block = block(chunk, x, y, z);
                        seen.add(block);
                        assertTrue(block != Blocks.LAVA || y <= LAVA_LEVEL, "lava above the lava level at " + y);
                        assertTrue(block != hellstone || y < LAVA_LEVEL + 20, "hellstone high up at " + y);
                        assertTrue(block != ashGrass || y > LAVA_LEVEL && block(chunk, x, y + 1, z) == Blocks.AIR, "ash grass under a block or in lava at " + y);
                        assertTrue(block == Blocks.AIR || y < -130 || y > -110, "no air gap between the islands and the roof at " + y);
                    }
                    assertTrue(chunk.getNoiseBiome(x >> 2, (CAVE_Y - 1) >> 2, z >> 2).is(ModBiomes.ASH_FOREST));
                    assertFalse(chunk.getNoiseBiome(x >> 2, CAVE_Y >> 2, z >> 2).is(ModBiomes.ASH_FOREST));
                }
            }
        }
        assertTrue(seen.containsAll(Set.of(Blocks.LAVA, ash, ashGrass, hellstone, Blocks.DEEPSLATE, Blocks.AIR)), seen.toString());
        assertTrue(roofAsh > 3 * 256 / 2, "the roof is ash: " + roofAsh);
    }

    @Test
    void withTheFeatureOnTheBaseColumnTakesTheUnderworldStrictlyBelowTheCaveY() throws Exception {
        MinecraftServer server = TestHost.server(true);
        ServerLevel otherWorld = server.getLevel(OtherWorld.LEVEL);
        OtherWorldChunkGenerator generator = (OtherWorldChunkGenerator) otherWorld.getChunkSource().getGenerator();
        RandomState random = otherWorld.getChunkSource().getGeneratorState().randomState();
        NoiseColumn column = generator.getBaseColumn(3, 9, otherWorld, random);
        NoiseColumn underworld = generator.underworld().getBaseColumn(3, 9, otherWorld, random);
        NoiseColumn surface = generator.surface().getBaseColumn(3, 9, otherWorld, random);
        for (int y = FLOOR; y < 320; y++) {
            assertSame((y < CAVE_Y ? underworld : surface).getBlock(y), column.getBlock(y), "at " + y);
        }
        assertEquals(generator.surface().getBaseHeight(3, 9, Heightmap.Types.WORLD_SURFACE_WG, otherWorld, random),
                generator.getBaseHeight(3, 9, Heightmap.Types.WORLD_SURFACE_WG, otherWorld, random));

        // The same seed makes the same band, another seed another one.
        MinecraftServer same = new MinecraftServer(TestHost.SEED);
        same.start();
        MinecraftServer other = new MinecraftServer(TestHost.SEED + 1);
        other.start();
        ChunkAccess chunk = otherWorld.getChunkSource().getChunk(1, 1);
        ChunkAccess sameChunk = same.getLevel(OtherWorld.LEVEL).getChunkSource().getChunk(1, 1);
        ChunkAccess otherChunk = other.getLevel(OtherWorld.LEVEL).getChunkSource().getChunk(1, 1);
        boolean differs = false;
        for (int i = 0; i < 256; i++) {
            for (int y = FLOOR; y < CAVE_Y; y++) {
                assertSame(block(chunk, i & 15, y, i >> 4), block(sameChunk, i & 15, y, i >> 4));
                differs |= block(chunk, i & 15, y, i >> 4) != block(otherChunk, i & 15, y, i >> 4);
            }
        }
        assertTrue(differs);
    }
}
