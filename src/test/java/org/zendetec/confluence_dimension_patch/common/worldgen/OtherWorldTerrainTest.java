package org.zendetec.confluence_dimension_patch.common.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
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
    private static final int FLOOR = OtherWorld.getUnderworldY();
    private static final int LAVA_LEVEL = FLOOR + 38;

    private static Block block(ChunkAccess chunk, int i, int y) {
        return chunk.getBlockState(new BlockPos(chunk.getPos().getMinBlockX() + (i & 15), y, chunk.getPos().getMinBlockZ() + (i >> 4))).getBlock();
    }

    private static ServerLevel otherWorld(long seed) throws Exception {
        MinecraftServer server = new MinecraftServer(seed);
        server.start();
        return server.getLevel(OtherWorld.LEVEL);
    }

    private static RandomState random(ServerLevel level) {
        return level.getChunkSource().getGeneratorState().randomState();
    }

    @Test
    void theLevelIsMarkedAndItsGeneratorBoundToTheLevelSeed() throws Exception {
        ServerLevel level = TestHost.server(true).getLevel(OtherWorld.LEVEL);
        OtherWorldChunkGenerator generator = (OtherWorldChunkGenerator) level.getChunkSource().getGenerator();
        for (Object marked : new Object[] {random(level), generator.surface().getBiomeSource(), generator.underworld().getBiomeSource()}) {
            assertTrue(IDimensionAccessor.of(marked).cdp$isOtherworld());
        }
        ServerLevel overworld = level.getServer().getLevel(Level.OVERWORLD);
        assertFalse(IDimensionAccessor.of(random(overworld)).cdp$isOtherworld());
        assertFalse(IDimensionAccessor.of(overworld.getChunkSource().getGenerator().getBiomeSource()).cdp$isOtherworld());

        ChunkAccess chunk = level.getChunkSource().getChunk(1, 1);
        ChunkAccess sameSeed = otherWorld(TestHost.SEED).getChunkSource().getChunk(1, 1);
        ChunkAccess otherSeed = otherWorld(TestHost.SEED + 1).getChunkSource().getChunk(1, 1);
        boolean differs = false;
        for (int i = 0; i < 256; i++) {
            for (int y = FLOOR; y < -64; y++) {
                assertSame(block(chunk, i, y), block(sameSeed, i, y));
                differs |= block(chunk, i, y) != block(otherSeed, i, y);
            }
        }
        assertTrue(differs);
    }

    @Test
    void withTheFeatureOffTheChunksAreTheSurfaceGeneratorsAlone() throws Exception {
        MinecraftServer server = TestHost.server(false);
        ServerLevel level = server.getLevel(OtherWorld.LEVEL);
        OtherWorldChunkGenerator generator = (OtherWorldChunkGenerator) level.getChunkSource().getGenerator();
        ChunkAccess chunk = level.getChunkSource().getChunk(0, 0);
        // The overworld runs the same surface generator on the same seed.
        ChunkAccess surface = server.getLevel(Level.OVERWORLD).getChunkSource().getChunk(0, 0);
        assertEquals(-64, chunk.getMinBuildHeight());
        for (int y = -64; y < 320; y++) {
            for (int i = 0; i < 256; i++) {
                assertSame(block(surface, i, y), block(chunk, i, y));
            }
            assertSame(generator.surface().getBaseColumn(5, 7, level, random(level)).getBlock(y), generator.getBaseColumn(5, 7, level, random(level)).getBlock(y));
        }
    }

    @Test
    void withTheFeatureOnTheBandLiesBelowTheCaveY() throws Exception {
        ServerLevel level = TestHost.server(true).getLevel(OtherWorld.LEVEL);
        assertSame(OtherWorld.TERRARIA_DIMENSION_TYPE, ((Holder.Reference<?>) level.dimensionTypeRegistration()).key());
        Block ash = NatureBlocks.ASH_BLOCK.get();
        Block ashGrass = NatureBlocks.ASH_GRASS_BLOCK.get();
        Block hellstone = OreBlocks.ASH_HELLSTONE.get();
        Set<Block> seen = new HashSet<>();
        int roofAsh = 0;
        for (int chunkX = 0; chunkX < 3; chunkX++) {
            ChunkAccess chunk = level.getChunkSource().getChunk(chunkX, 0);
            for (int i = 0; i < 256; i++) {
                assertSame(Blocks.BEDROCK, block(chunk, i, FLOOR));
                roofAsh += block(chunk, i, -79) == ash ? 1 : 0;
                for (int y = FLOOR + 1; y < -64; y++) {
                    Block block = block(chunk, i, y);
                    seen.add(block);
                    assertTrue(block != Blocks.LAVA || y <= LAVA_LEVEL);
                    assertTrue(block != hellstone || y < LAVA_LEVEL + 20);
                    assertTrue(block != ashGrass || y > LAVA_LEVEL && block(chunk, i, y + 1) == Blocks.AIR);
                    assertTrue(block == Blocks.AIR || y < -130 || y > -110, "the islands reach the roof");
                }
                assertTrue(chunk.getNoiseBiome((i & 15) >> 2, -65 >> 2, i >> 6).is(ModBiomes.ASH_FOREST));
                assertFalse(chunk.getNoiseBiome((i & 15) >> 2, -64 >> 2, i >> 6).is(ModBiomes.ASH_FOREST));
            }
        }
        assertTrue(seen.containsAll(Set.of(Blocks.LAVA, ash, ashGrass, hellstone, Blocks.DEEPSLATE, Blocks.AIR)), seen.toString());
        assertTrue(roofAsh > 3 * 256 / 2, "the roof is ash: " + roofAsh);

        OtherWorldChunkGenerator generator = (OtherWorldChunkGenerator) level.getChunkSource().getGenerator();
        for (int y = FLOOR; y < 320; y++) {
                assertSame((y < -64 ? generator.underworld() : generator.surface()).getBaseColumn(3, 9, level, random(level)).getBlock(y),
                        generator.getBaseColumn(3, 9, level, random(level)).getBlock(y), "at " + y);
        }
        assertEquals(generator.surface().getBaseHeight(3, 9, Heightmap.Types.MOTION_BLOCKING, level, random(level)),
                generator.getBaseHeight(3, 9, Heightmap.Types.MOTION_BLOCKING, level, random(level)));
    }
}
