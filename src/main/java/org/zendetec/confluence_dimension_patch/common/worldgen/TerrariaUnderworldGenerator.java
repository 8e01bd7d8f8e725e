/*
 * Builds an underworld layer between OtherWorld.getUnderworldY() and OverworldUtils.getCaveY(): a
 * bedrock floor, ash islands with hellstone veins, a lava sea, and an ash roof with stalactites.
 * cdp$bind must run first to set the seed and the noise fields. fillFromNoise then fills each
 * column through generate, and buildSurface reshapes the ash/deepslate boundary near the cave
 * level and grasses exposed ash in ash-forest columns. cdp$carveTunnels cuts tunnels and noise
 * holes, then re-grasses. The column helpers islandTop, bedrockTop, roofBottom and
 * stalactiteLength are shared by generation, surface building and getBaseColumn.
 */
package org.zendetec.confluence_dimension_patch.common.worldgen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

import org.confluence.mod.common.init.ModBiomes;
import org.confluence.mod.common.init.block.NatureBlocks;
import org.confluence.mod.common.init.block.OreBlocks;
import org.confluence.mod.util.OverworldUtils;
import org.zendetec.confluence_dimension_patch.common.OtherWorld;

public class TerrariaUnderworldGenerator extends ChunkGenerator {
    /**
     * Only the biome source is serialized; seed and noise fields are not, so a decoded generator
     * needs cdp$bind before use.
     */
    public static final MapCodec<TerrariaUnderworldGenerator> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(BiomeSource.CODEC.fieldOf("biome_source")
                    .forGetter(ChunkGenerator::getBiomeSource))
            .apply(instance, TerrariaUnderworldGenerator::new));

    /**
     * Lava surface offset above the underworld floor; getSeaLevel also reports it.
     */
    private static final int LAVA_LEVEL = 38;
    /**
     * Clamp range for bedrock thickness above the floor, applied in bedrockTop.
     */
    private static final int BEDROCK_MIN = 1;
    private static final int BEDROCK_MAX = 9;

    private static final BlockState ASH = NatureBlocks.ASH_BLOCK.get().defaultBlockState();
    private static final BlockState ASH_GRASS = NatureBlocks.ASH_GRASS_BLOCK.get().defaultBlockState();
    private static final BlockState HELLSTONE = OreBlocks.ASH_HELLSTONE.get().defaultBlockState();
    private static final BlockState LAVA = Blocks.LAVA.defaultBlockState();
    private static final BlockState BEDROCK = Blocks.BEDROCK.defaultBlockState();

    /**
     * Set by cdp$bind; feeds the islandTop offset and the per-chunk tunnel random.
     */
    private long seed;
    /**
     * All five noises stay null until cdp$bind, so it must be called before any generation method.
     */
    private NormalNoise shapeNoise;
    private NormalNoise roofNoise;
    private NormalNoise hellstoneNoise;
    private NormalNoise bedrockNoise;
    private NormalNoise cheeseNoise;

    public TerrariaUnderworldGenerator(BiomeSource biomeSource) {
        super(biomeSource);
    }

    /**
     * Each noise gets its own RandomSource from the seed XORed with a distinct constant, so the
     * fields differ yet are reproducible per seed. The int is the first octave and the doubles are
     * per-octave amplitudes: shapeNoise has three octaves, the others two, with cheeseNoise at the
     * finest scale.
     */
    public void cdp$bind(long seed) {
        this.seed = seed;
        this.shapeNoise = NormalNoise.create(RandomSource.create(seed ^ 0x13198A2E03707344L), -4, 1.0, 1.0, 0.5);
        this.roofNoise = NormalNoise.create(RandomSource.create(seed ^ 0xA4093822299F31D0L), -3, 1.0, 1.0);
        this.hellstoneNoise = NormalNoise.create(RandomSource.create(seed ^ 0x452821E638D01377L), -2, 1.0, 1.0);
        this.bedrockNoise = NormalNoise.create(RandomSource.create(seed ^ 0x9E3779B97F4A7C15L), -3, 1.0, 1.0);
        this.cheeseNoise = NormalNoise.create(RandomSource.create(seed ^ 0xDB4F0B9175AE2165L), 0, 1.0, 1.0);
    }

    /**
     * Blends two value-noise layers (80% broad, 20% medium) into a raw height 30 + root*58 and
     * caps it by a slowly varying level 46 + n*12, both above the floor. Example: root 0.5 gives
     * raw 59, levelNoise 0 gives level 46, so the top is floor+46; root -0.5 gives raw 1 and top
     * floor+1. The seed only shifts sample coordinates by (seed & 255) * 0.37, since valueNoise2D
     * is unseeded.
     */
    private int islandTop(int x, int z) {
        double offset = (seed & 255) * 0.37;
        double broad = valueNoise2D(x * 0.045 + offset, z * 0.045 - offset);
        double medium = valueNoise2D(x * 0.09 - offset, z * 0.09 + offset);
        double root = broad * 0.80 + medium * 0.20;
        int raw = 30 + (int) Math.round(root * 58.0);
        double levelNoise = valueNoise2D(x * 0.012 - offset, z * 0.012 + offset);
        int level = 46 + (int) Math.round(levelNoise * 12.0);
        return OtherWorld.getUnderworldY() + Math.min(raw, level);
    }

    /**
     * Lowest roof block, 20 to 26 below the cave level while the noise stays in [-1, 1]; value 0
     * gives caveY - 23.
     */
    private int roofBottom(int x, int z) {
        double value = roofNoise.getValue(x * 0.04, 0.0, z * 0.04);
        return OverworldUtils.getCaveY() - 20 - (int) Math.round((value + 1.0) * 3.0);
    }

    /**
     * Values below -0.25 clamp to 0; value 0 gives floor(3) = 3. generate fills y > roofBottom -
     * length, so length 3 hangs two ash blocks under the roof.
     */
    private int stalactiteLength(int x, int z) {
        double value = roofNoise.getValue(x * 0.10 + 71.0, 0.0, z * 0.10 - 13.0);
        return Math.max(0, (int) Math.floor((value + 0.25) * 12.0));
    }

    /**
     * Returns the highest bedrock y. Example: broad 0 and jagged 0 give 1 + round(2.5) = 4, so
     * bedrock reaches floor+4; the clamp keeps it between floor+1 and floor+9.
     */
    private int bedrockTop(int x, int z) {
        double broad = bedrockNoise.getValue(x * 0.07, 0.0, z * 0.07);
        double jagged = valueNoise2D(x * 0.25 + 17.0, z * 0.25 - 31.0);
        int height = BEDROCK_MIN + (int) Math.round((broad + 1.0) * 2.5 + jagged * 1.5);
        return OtherWorld.getUnderworldY() + Math.max(BEDROCK_MIN, Math.min(BEDROCK_MAX, height));
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    @Override
    public CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState randomState,
                                                       StructureManager structureManager, ChunkAccess chunk) {
        // Runs generate on the background executor and completes with the same chunk object it was
        // given.
        return CompletableFuture.supplyAsync(Util.wrapThreadWithTaskName("cdp_fill_underworld", () -> {
            generate(chunk);
            return chunk;
        }), Util.backgroundExecutor());
    }

    private void generate(ChunkAccess chunk) {
        int minX = chunk.getPos().getMinBlockX();
        int minZ = chunk.getPos().getMinBlockZ();
        int bottom = OtherWorld.getUnderworldY();
        int top = OverworldUtils.getCaveY();
        int lavaLevel = bottom + LAVA_LEVEL;

        // Sections spanning bottom..top-1 are acquired before writing and released in the finally
        // block even if generation throws.
        int minSection = chunk.getSectionIndex(bottom);
        int maxSection = chunk.getSectionIndex(top - 1);
        for (int sectionIndex = minSection; sectionIndex <= maxSection; sectionIndex++) {
            chunk.getSection(sectionIndex).acquire();
        }

        try {
            for (int localX = 0; localX < 16; localX++) {
                int x = minX + localX;
                for (int localZ = 0; localZ < 16; localZ++) {
                    int z = minZ + localZ;
                    int islandTop = islandTop(x, z);
                    // Fine shape noise adds a ±1 jitter to island tops; values within ±0.62 leave
                    // the height unchanged.
                    double topDetail = shapeNoise.getValue(x * 0.33, 0.0, z * 0.33);
                    if (topDetail > 0.62) islandTop--;
                    else if (topDetail < -0.62) islandTop++;
                    int bedrockTop = bedrockTop(x, z);
                    int roofBottom = roofBottom(x, z);
                    int stalactite = stalactiteLength(x, z);

                    // Scans top-down; branch order gives bedrock priority over roof, roof over
                    // island, island over lava, so roof ash wins wherever it overlaps an island or
                    // the lava sea.
                    for (int y = top - 1; y >= bottom; y--) {
                        BlockState state = null;
                        if (y <= bedrockTop) {
                            state = BEDROCK;
                        } else if (y >= roofBottom || y > roofBottom - stalactite) {
                            // Roof and hanging stalactites
                            state = ASH;
                        } else if (y <= islandTop) {
                            // Hellstone replaces island ash only below lavaLevel + 20 where the 3D
                            // vein noise exceeds 0.35.
                            double vein = hellstoneNoise.getValue(x * 0.25 + 17.0, y * 0.25, z * 0.25 - 31.0);
                            state = (y < lavaLevel + 20 && vein > 0.35) ? HELLSTONE : ASH;
                        } else if (y <= lavaLevel) {
                            state = LAVA;
                        }
                        // Positions with no chosen state keep whatever the chunk already holds.
                        if (state != null) setBlock(chunk, x, y, z, state);
                    }
                }
            }
        } finally {
            for (int sectionIndex = minSection; sectionIndex <= maxSection; sectionIndex++) {
                chunk.getSection(sectionIndex).release();
            }
        }
    }

    /**
     * Writes by local coordinates into the section holding y; the false argument skips the
     * section's own locking.
     */
    private static void setBlock(ChunkAccess chunk, int x, int y, int z, BlockState state) {
        chunk.getSection(chunk.getSectionIndex(y)).setBlockState(x & 15, y & 15, z & 15, state, false);
    }

    /**
     * Reads through the section of y with local coordinates, mirroring setBlock.
     */
    private static BlockState getBlock(ChunkAccess chunk, int x, int y, int z) {
        return chunk.getSection(chunk.getSectionIndex(y)).getBlockState(x & 15, y & 15, z & 15);
    }

    /**
     * Carves two descending and three near-horizontal tunnels, then noise holes above the roof
     * underside, then grasses exposed ash. Only blocks inside this chunk change, so a tunnel
     * leaving the chunk is cut off at its border.
     */
    public void cdp$carveTunnels(ChunkAccess chunk) {
        int minX = chunk.getPos().getMinBlockX();
        int minZ = chunk.getPos().getMinBlockZ();
        int bottom = OtherWorld.getUnderworldY();
        int lavaLevel = bottom + LAVA_LEVEL;
        int tunnelTop = OverworldUtils.getCaveY() + 24;

        // Seeded from chunk position and world seed, so a given chunk always yields the same
        // tunnels.
        RandomSource random = RandomSource.create(chunk.getPos().toLong() ^ seed ^ 0x9E3779B97F4A7C15L);
        // Descending tunnels from above the roof
        for (int tunnel = 0; tunnel < 2; tunnel++) {
            double x = minX + random.nextDouble() * 16.0;
            double z = minZ + random.nextDouble() * 16.0;
            double y = tunnelTop;
            double angle = random.nextDouble() * Math.PI * 2.0;
            double dx = Math.cos(angle) * 0.35;
            double dz = Math.sin(angle) * 0.35;
            // 55 to 89 steps; each drops y by 1, and the loop also ends once y reaches bottom + 8.
            int length = 55 + random.nextInt(35);

            for (int step = 0; step < length && y > bottom + 8; step++) {
                // Radius shrinks linearly from 2.8 at tunnelTop to 1.5 at bottom + 8; halfway,
                // progress 0.5 gives 2.15.
                double progress = Mth.clamp((y - (bottom + 8)) / (tunnelTop - (bottom + 8)), 0.0, 1.0);
                double radius = 1.5 + progress * 1.3;
                carveSphere(chunk, x, y, z, radius, minX, minZ, tunnelTop, bottom, lavaLevel);
                x += dx;
                z += dz;
                y -= 1.0;
                // Direction drifts by up to ±0.06 per axis each step, so tunnels wander.
                dx += (random.nextDouble() - 0.5) * 0.12;
                dz += (random.nextDouble() - 0.5) * 0.12;
            }
        }

        // Near-horizontal tunnels starting at the first solid block above the lava
        for (int tunnel = 0; tunnel < 3; tunnel++) {
            double x = minX + random.nextDouble() * 16.0;
            double z = minZ + random.nextDouble() * 16.0;
            int startX = (int) Math.floor(x);
            int startZ = (int) Math.floor(z);
            double y = Double.NaN;
            // Scans from lavaLevel + 30 down to bottom + 11 for the first block that is not air,
            // lava or bedrock; NaN marks no hit and the tunnel is skipped.
            for (int scanY = lavaLevel + 30; scanY > bottom + 10; scanY--) {
                BlockState state = getBlock(chunk, startX, scanY, startZ);
                if (!state.isAir() && !state.is(LAVA.getBlock()) && !state.is(BEDROCK.getBlock())) {
                    y = scanY;
                    break;
                }
            }
            if (Double.isNaN(y)) continue;

            double angle = random.nextDouble() * Math.PI * 2.0;
            double dx = Math.cos(angle) * 0.9;
            double dz = Math.sin(angle) * 0.9;
            // Slope within ±0.03 per step keeps these tunnels nearly level over their 50 to 79
            // steps.
            double dy = (random.nextDouble() - 0.5) * 0.06;
            int length = 50 + random.nextInt(30);
            for (int step = 0; step < length && y > bottom + 8; step++) {
                carveSphere(chunk, x, y, z, 2.5, minX, minZ, tunnelTop, bottom, lavaLevel);
                x += dx;
                z += dz;
                y += dy;
            }
        }

        for (int localX = 0; localX < 16; localX++) {
            int x = minX + localX;
            for (int localZ = 0; localZ < 16; localZ++) {
                int z = minZ + localZ;
                // Holes run from tunnelTop down to the lowest stalactite tip, clearing solid
                // blocks where 3D noise exceeds 0.18; air, lava and bedrock are skipped.
                int ceilingBottom = roofBottom(x, z) - stalactiteLength(x, z);
                for (int y = tunnelTop; y >= ceilingBottom; y--) {
                    BlockState state = getBlock(chunk, x, y, z);
                    if (state.isAir() || state.is(LAVA.getBlock()) || state.is(BEDROCK.getBlock())) continue;
                    double hole = cheeseNoise.getValue(x * 0.09, y * 0.09, z * 0.09);
                    if (hole > 0.18) setBlock(chunk, x, y, z, Blocks.AIR.defaultBlockState());
                }
            }
        }

        // Runs after carving so ash newly exposed by tunnels and holes also gets grass.
        applyAshForestSurface(chunk);
    }

    /**
     * Turns ash directly under air into ash grass, scanning from caveY + 7 down while the ash
     * stays above lavaLevel. The biome is sampled once per column at bottom + 20, so that one
     * sample decides the whole column.
     */
    private void applyAshForestSurface(ChunkAccess chunk) {
        int minX = chunk.getPos().getMinBlockX();
        int minZ = chunk.getPos().getMinBlockZ();
        int bottom = OtherWorld.getUnderworldY();
        int lavaLevel = bottom + LAVA_LEVEL;
        int surfaceY = OverworldUtils.getCaveY() + 7;

        for (int localX = 0; localX < 16; localX++) {
            int x = minX + localX;
            for (int localZ = 0; localZ < 16; localZ++) {
                int z = minZ + localZ;
                if (!chunk.getNoiseBiome(QuartPos.fromBlock(x), QuartPos.fromBlock(bottom + 20),
                        QuartPos.fromBlock(z)).is(ModBiomes.ASH_FOREST)) continue;
                for (int y = surfaceY; y > bottom + 1 && y - 1 > lavaLevel; y--) {
                    if (getBlock(chunk, x, y, z).isAir() && getBlock(chunk, x, y - 1, z).is(ASH.getBlock())) {
                        setBlock(chunk, x, y - 1, z, ASH_GRASS);
                    }
                }
            }
        }
    }

    /**
     * Clears blocks within radius of the center, limited to this chunk's columns and y in (bottom
     * + 8, tunnelTop]. Air, lava and bedrock stay; carved blocks at or below lavaLevel become
     * lava, so the lava sea gets no air pockets. Example: radius 2.5 gives r = 3; offset (2,1,1)
     * sums to 6 ≤ 6.25 and is carved, (2,2,0) sums to 8 and is not.
     */
    private void carveSphere(ChunkAccess chunk, double centerX, double centerY, double centerZ, double radius,
                             int minX, int minZ, int tunnelTop, int bottom, int lavaLevel) {
        int r = (int) Math.ceil(radius);
        int bx0 = (int) Math.floor(centerX);
        int by0 = (int) Math.floor(centerY);
        int bz0 = (int) Math.floor(centerZ);
        for (int ox = -r; ox <= r; ox++) {
            for (int oy = -r; oy <= r; oy++) {
                for (int oz = -r; oz <= r; oz++) {
                    if (ox * ox + oy * oy + oz * oz > radius * radius) continue;
                    int x = bx0 + ox;
                    int y = by0 + oy;
                    int z = bz0 + oz;
                    if (x < minX || x >= minX + 16 || z < minZ || z >= minZ + 16) continue;
                    if (y > tunnelTop || y <= bottom + 8) continue;
                    BlockState state = getBlock(chunk, x, y, z);
                    if (state.isAir() || state.is(LAVA.getBlock()) || state.is(BEDROCK.getBlock())) continue;
                    setBlock(chunk, x, y, z, y <= lavaLevel ? LAVA : Blocks.AIR.defaultBlockState());
                }
            }
        }
    }

    /**
     * Reassigns ash and deepslate within caveY ± 10: ash at or below a wavy boundary, deepslate
     * above; other blocks are kept. The boundary reuses bedrockNoise at bedrockTop's scale plus
     * value noise; broad 0.4 and jagged -0.5 round to 0, putting it at caveY. Within 2 blocks of
     * it, shapeNoise above 0.35 flips the choice, leaving pockets of the other material.
     */
    private void shapeAshDeepslateInterface(ChunkAccess chunk) {
        int minX = chunk.getPos().getMinBlockX();
        int minZ = chunk.getPos().getMinBlockZ();
        int caveY = OverworldUtils.getCaveY();

        for (int localX = 0; localX < 16; localX++) {
            int x = minX + localX;
            for (int localZ = 0; localZ < 16; localZ++) {
                int z = minZ + localZ;
                double broad = bedrockNoise.getValue(x * 0.07, 0.0, z * 0.07);
                double jagged = valueNoise2D(x * 0.28 + 17.0, z * 0.28 - 31.0);
                int boundary = caveY + (int) Math.round(broad * 2.5 + jagged * 2.0);

                for (int y = caveY - 10; y <= caveY + 10; y++) {
                    BlockState state = getBlock(chunk, x, y, z);
                    boolean isAsh = state.is(ASH.getBlock());
                    boolean isDeepslate = state.is(Blocks.DEEPSLATE);
                    if (!isAsh && !isDeepslate) continue;

                    boolean useAsh = y <= boundary;
                    if (Math.abs(y - boundary) <= 2) {
                        double pocket = shapeNoise.getValue(x * 0.35, y * 0.35, z * 0.35);
                        if (pocket > 0.35) useAsh = !useAsh;
                    }
                    setBlock(chunk, x, y, z, useAsh ? ASH : Blocks.DEEPSLATE.defaultBlockState());
                }
            }
        }
    }

    @Override
    public void buildSurface(WorldGenRegion level, StructureManager structureManager, RandomState random,
                             ChunkAccess chunk) {
        // Boundary shaping runs before the grass scan so the scan sees its result.
        shapeAshDeepslateInterface(chunk);

        int minX = chunk.getPos().getMinBlockX();
        int minZ = chunk.getPos().getMinBlockZ();
        int bottom = OtherWorld.getUnderworldY();
        int lavaLevel = bottom + LAVA_LEVEL;

        for (int localX = 0; localX < 16; localX++) {
            int x = minX + localX;
            for (int localZ = 0; localZ < 16; localZ++) {
                int z = minZ + localZ;
                // Starts 3 above islandTop, above the ±1 jitter generate adds, and never at or
                // above the cave level.
                int startY = Math.min(islandTop(x, z) + 3, OverworldUtils.getCaveY() - 1);
                for (int y = startY; y > bottom; y--) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = chunk.getBlockState(pos);
                    if (state.isAir()) continue;
                    if (state.is(ASH.getBlock())) {
                        Holder<Biome> biome = chunk.getNoiseBiome(QuartPos.fromBlock(x), QuartPos.fromBlock(y), QuartPos.fromBlock(z));
                        if (y > lavaLevel && biome.is(ModBiomes.ASH_FOREST)) {
                            setBlock(chunk, x, y, z, ASH_GRASS);
                        }
                    }
                    // Stops at the first non-air block of any kind, so only the topmost solid
                    // block per column can become grass.
                    break;
                }
            }
        }
    }

    /**
     * No carvers run here; tunnels are cut by cdp$carveTunnels instead.
     */
    @Override
    public void applyCarvers(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager,
                             StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) {
    }

    @Override
    public void spawnOriginalMobs(WorldGenRegion level) {
    }

    /**
     * Reports the cave level for every column and heightmap type rather than a per-column height.
     */
    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        return OverworldUtils.getCaveY();
    }

    @Override
    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor height, RandomState random) {
        // Coarse column from islandTop, bedrockTop and lava level only; it omits roof,
        // stalactites, jitter, hellstone and tunnels. Index i holds y = minY + i.
        int minY = OtherWorld.getUnderworldY();
        BlockState[] states = new BlockState[OverworldUtils.getUnderworldGenerationHeight()];
        int islandTop = islandTop(x, z);
        int bedrockTop = bedrockTop(x, z);
        int lavaLevel = minY + LAVA_LEVEL;
        for (int i = 0; i < states.length; i++) {
            int y = minY + i;
            states[i] = y <= bedrockTop ? BEDROCK : y <= islandTop ? ASH : y <= lavaLevel ? LAVA :
                    Blocks.AIR.defaultBlockState();
        }
        return new NoiseColumn(minY, states);
    }

    @Override
    public int getGenDepth() {
        return OverworldUtils.getUnderworldGenerationHeight();
    }

    @Override
    public int getSeaLevel() {
        return OtherWorld.getUnderworldY() + LAVA_LEVEL;
    }

    @Override
    public int getMinY() {
        return OtherWorld.getUnderworldY();
    }

    @Override
    public void addDebugScreenInfo(List<String> info, RandomState random, BlockPos pos) {
    }

    // Smoothed 2D value noise in [-1, 1]
    private static double valueNoise2D(double x, double z) {
        // Picks the lattice cell and smooths the fractions with 3f² - 2f³ (f = 0.25 becomes
        // 0.15625, 0.5 stays 0.5). It then bilinearly blends the four corner hashes and maps [0,
        // 1) to [-1, 1).
        int x0 = (int) Math.floor(x);
        int z0 = (int) Math.floor(z);
        double fx = x - x0;
        double fz = z - z0;
        fx = fx * fx * (3.0 - 2.0 * fx);
        fz = fz * fz * (3.0 - 2.0 * fz);
        double v00 = hash2(x0, z0);
        double v10 = hash2(x0 + 1, z0);
        double v01 = hash2(x0, z0 + 1);
        double v11 = hash2(x0 + 1, z0 + 1);
        double a = v00 + (v10 - v00) * fx;
        double b = v01 + (v11 - v01) * fx;
        return (a + (b - a) * fz) * 2.0 - 1.0;
    }

    // Hashes a lattice point to a value in [0, 1)
    private static double hash2(int x, int z) {
        // Unseeded, so a lattice point always hashes to the same value; coordinates are mixed by
        // multiplications and xor-shifts, then the top 53 bits are scaled by 2^-53.
        long hash = 0x9E3779B97F4A7C15L;
        hash ^= x * 0xBF58476D1CE4E5B9L;
        hash ^= z * 0x94D049BB133111EBL;
        hash ^= hash >>> 30;
        hash *= 0xBF58476D1CE4E5B9L;
        hash ^= hash >>> 27;
        return (hash >>> 11) * (1.0 / (1L << 53));
    }
}
