/*
 * Checks the otherworld terrain. The level's random state and both generator parts' biome sources
 * are marked as otherworld; the same seed rebuilds the band identically, while another seed
 * changes it. With generation off, the otherworld repeats the overworld's chunks from -64 to 320.
 * With it on, the band from getUnderworldY() to -65 comes from the underworld generator: a bedrock
 * floor, lava, ash, ash grass and hellstone within set heights, only air between -130 and -110,
 * and the ash forest biome. From -64 up, the surface generator takes over.
 */
package org.zendetec.confluence_dimension_patch.common.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.RandomState;
import org.confluence.mod.common.init.ModBiomes;
import org.junit.jupiter.api.Test;
import org.zendetec.confluence_dimension_patch.TestHost;
import org.zendetec.confluence_dimension_patch.common.OtherWorld;
import org.zendetec.confluence_dimension_patch.mixed.IDimensionAccessor;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.chunk.*;
import org.confluence.mod.common.init.block.*;

class OtherWorldTerrainTest {
    private static final int FLOOR = OtherWorld.getUnderworldY();
    /**
     * This is the band's lava level, 38 blocks above the bedrock floor; no lava lies above it.
     */
    private static final int LAVA_LEVEL = FLOOR + 38;

    private static Block block(ChunkAccess chunk, int i, int y) {
        // i indexes the 256 columns of a chunk, with x offset i & 15 and z offset i >> 4; for
        // example, i 37 gives (5, 2).
        return chunk.getBlockState(new BlockPos(chunk.getPos().getMinBlockX() + (i & 15), y, chunk.getPos().getMinBlockZ() + (i >> 4))).getBlock();
    }

    private static ChunkAccess chunk(long seed) throws Exception {
        // A separate server started with the given seed, so its chunk (1, 1) is generated on its
        // own rather than read from the shared server.
        MinecraftServer server = new MinecraftServer(seed);
        server.start();
        return server.getLevel(OtherWorld.LEVEL).getChunkSource().getChunk(1, 1);
    }

    private static RandomState random(ServerLevel level) {
        return level.getChunkSource().getGeneratorState().randomState();
    }

    private static OtherWorldChunkGenerator generator(ServerLevel level) {
        return (OtherWorldChunkGenerator) level.getChunkSource().getGenerator();
    }

    @Test
    void theLevelIsMarkedAndItsGeneratorBoundToTheLevelSeed() throws Exception {
        ServerLevel level = TestHost.server(true).getLevel(OtherWorld.LEVEL);
        for (Object marked : new Object[] {random(level), generator(level).surface().getBiomeSource(), generator(level).underworld().getBiomeSource()}) {
            assertTrue(IDimensionAccessor.of(marked).cdp$isOtherworld());
        }
        ServerLevel overworld = level.getServer().getLevel(Level.OVERWORLD);
        assertFalse(IDimensionAccessor.of(random(overworld)).cdp$isOtherworld());
        assertFalse(IDimensionAccessor.of(overworld.getChunkSource().getGenerator().getBiomeSource()).cdp$isOtherworld());
        ChunkAccess chunk = level.getChunkSource().getChunk(1, 1);
        ChunkAccess sameSeed = chunk(TestHost.SEED);
        ChunkAccess otherSeed = chunk(TestHost.SEED + 1);
        boolean differs = false;
        // i covers 256 columns times 128 layers: column i & 255 at height FLOOR + (i >> 8), so
        // layer 0 is the floor.
        for (int i = 0; i < 256 * 128; i++) {
            assertSame(block(chunk, i & 255, FLOOR + (i >> 8)), block(sameSeed, i & 255, FLOOR + (i >> 8)));
            // One differing block in the band is enough to show that the seed reaches the
            // underworld generator.
            differs |= block(chunk, i & 255, FLOOR + (i >> 8)) != block(otherSeed, i & 255, FLOOR + (i >> 8));
        }
        assertTrue(differs);
    }

    @Test
    void withTheFeatureOffTheChunksAreTheSurfaceGeneratorsAlone() throws Exception {
        MinecraftServer server = TestHost.server(false);
        ServerLevel level = server.getLevel(OtherWorld.LEVEL);
        ChunkAccess chunk = level.getChunkSource().getChunk(0, 0);
        // The overworld runs the same surface generator on the same seed.
        ChunkAccess surface = server.getLevel(Level.OVERWORLD).getChunkSource().getChunk(0, 0);
        // With generation off, the level keeps the surface build range, which starts at -64.
        assertEquals(-64, chunk.getMinBuildHeight());
        for (int y = -64; y < 320; y++) {
            for (int i = 0; i < 256; i++) {
                assertSame(block(surface, i, y), block(chunk, i, y));
            }
            // The combined generator's base column at (5, 7) matches the surface part at every Y.
            assertSame(generator(level).surface().getBaseColumn(5, 7, level, random(level)).getBlock(y), generator(level).getBaseColumn(5, 7, level, random(level)).getBlock(y));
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
        for (int x = 0; x < 3; x++) {
            ChunkAccess chunk = level.getChunkSource().getChunk(x, 0);
            for (int i = 0; i < 256; i++) {
                assertSame(Blocks.BEDROCK, block(chunk, i, FLOOR));
                // Counts ash at Y -79. More than half of the 768 columns in the three chunks must
                // have ash there.
                roofAsh += block(chunk, i, -79) == ash ? 1 : 0;
                for (int y = FLOOR + 1; y < -64; y++) {
                    Block block = block(chunk, i, y);
                    seen.add(block);
                    // Lava appears only up to LAVA_LEVEL, hellstone only below LAVA_LEVEL + 20,
                    // and ash grass only above the lava with air directly above it.
                    assertTrue(block != Blocks.LAVA || y <= LAVA_LEVEL);
                    assertTrue(block != hellstone || y < LAVA_LEVEL + 20);
                    assertTrue(block != ashGrass || y > LAVA_LEVEL && block(chunk, i, y + 1) == Blocks.AIR);
                    assertTrue(block == Blocks.AIR || y < -130 || y > -110);
                }
                // Noise biomes are stored at quarter resolution, so x and z become (i & 15) >> 2
                // and i >> 6. -65 >> 2 is -17, inside the band, while -64 >> 2 is -16, above it.
                assertTrue(chunk.getNoiseBiome((i & 15) >> 2, -65 >> 2, i >> 6).is(ModBiomes.ASH_FOREST));
                assertFalse(chunk.getNoiseBiome((i & 15) >> 2, -64 >> 2, i >> 6).is(ModBiomes.ASH_FOREST));
            }
        }
        assertTrue(seen.containsAll(Set.of(Blocks.LAVA, ash, ashGrass, hellstone, Blocks.DEEPSLATE, Blocks.AIR)), seen.toString());
        assertTrue(roofAsh > 3 * 256 / 2);
        OtherWorldChunkGenerator generator = generator(level);
        for (int y = FLOOR; y < 320; y++) {
            // Below -64 the combined base column follows the underworld part; from -64 up it
            // follows the surface part.
            ChunkGenerator part = y < -64 ? generator.underworld() : generator.surface();
            assertSame(part.getBaseColumn(3, 9, level, random(level)).getBlock(y), generator.getBaseColumn(3, 9, level, random(level)).getBlock(y));
        }
        // At column (3, 9) the reported base height is the surface part's.
        assertEquals(generator.surface().getBaseHeight(3, 9, null, level, random(level)), generator.getBaseHeight(3, 9, null, level, random(level)));
    }
}
