/*
 * Generates chunks by layering two generators on one chunk: a noise-based surface generator above
 * a cave-Y boundary and a Terraria-style underworld generator below it, both sharing one
 * StackedBiomeSource that picks a biome by height. When the Terraria-like startup option is off,
 * terrain, surface and carving calls go only to the surface generator. When it is on, noise
 * filling, surface building and base columns run the surface pass first and then the underworld
 * pass on the same chunk, and air carving adds the underworld's tunnels. Between passes the
 * chunk's cached noise chunk is cleared, so no pass picks up a noise chunk cached by the pass
 * before it. Height, sea level, spawn, debug output and the Confluence surface-rule hooks are
 * taken from the surface generator.
 */
package org.zendetec.confluence_dimension_patch.common.worldgen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.data.worldgen.SurfaceRuleData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.blending.Blender;

import org.confluence.mod.common.worldgen.BannedBiomeNoiseBasedChunkGenerator;
import org.confluence.mod.mixed.IInjectChunkGenerator;
import org.confluence.mod.util.OverworldUtils;
import org.jetbrains.annotations.Nullable;
import org.zendetec.confluence_dimension_patch.CDPStartupConfigs;
import org.zendetec.confluence_dimension_patch.mixed.IDimensionAccessor;

public class OtherWorldChunkGenerator extends NoiseBasedChunkGenerator implements IInjectChunkGenerator {
    /**
     * Stores only the two child generators; decoding goes through the public constructor, which
     * builds a fresh StackedBiomeSource, so the stacked source is never written out.
     */
    public static final MapCodec<OtherWorldChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            NoiseBasedChunkGenerator.CODEC.fieldOf("surface").forGetter(OtherWorldChunkGenerator::surface),
            TerrariaUnderworldGenerator.CODEC.fieldOf("underworld").forGetter(OtherWorldChunkGenerator::underworld)
    ).apply(instance, OtherWorldChunkGenerator::new));

    private final NoiseBasedChunkGenerator surface;
    private final TerrariaUnderworldGenerator underworld;
    private final StackedBiomeSource stackedBiomeSource;

    /**
     * The stacked biome source is built from the two children's own biome sources.
     */
    public OtherWorldChunkGenerator(NoiseBasedChunkGenerator surface, TerrariaUnderworldGenerator underworld) {
        this(surface, underworld, new StackedBiomeSource(surface.getBiomeSource(), underworld.getBiomeSource()));
    }

    private OtherWorldChunkGenerator(NoiseBasedChunkGenerator surface, TerrariaUnderworldGenerator underworld, StackedBiomeSource stackedBiomeSource) {
        // The base class receives the stacked source as its biome source but the surface
        // generator's noise settings, so inherited logic reads the surface settings.
        super(stackedBiomeSource, surface.generatorSettings());
        this.surface = surface;
        this.underworld = underworld;
        this.stackedBiomeSource = stackedBiomeSource;
    }

    public NoiseBasedChunkGenerator surface() {
        return surface;
    }

    public TerrariaUnderworldGenerator underworld() {
        return underworld;
    }

    @Override
    public BiomeSource getBiomeSource() {
        return stackedBiomeSource;
    }

    /**
     * Gives the underworld generator the level's seed and flags both child biome sources as
     * otherworld through the dimension accessor.
     */
    public void cdp$bind(ServerLevel level) {
        underworld.cdp$bind(level.getSeed());
        IDimensionAccessor.of(surface.getBiomeSource()).cdp$setIsOtherworld();
        IDimensionAccessor.of(underworld.getBiomeSource()).cdp$setIsOtherworld();
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    @Override
    public CompletableFuture<ChunkAccess> createBiomes(RandomState random, Blender blender, StructureManager structureManager, ChunkAccess chunk) {
        // Ignores the blender and structure manager. Each biome cell is read from the stacked
        // source through the climate sampler, so the cell's height decides whether a surface or an
        // underworld biome is used. The work runs on the background executor.
        return CompletableFuture.supplyAsync(Util.wrapThreadWithTaskName("init_biomes", () -> {
            chunk.fillBiomesFromNoise(this.biomeSource, random.sampler());
            return chunk;
        }), Util.backgroundExecutor());
    }

    @Override
    public CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState random, StructureManager structureManager, ChunkAccess chunk) {
        if (!CDPStartupConfigs.enableTerrariaLikeWorldGeneration()) {
            return surface.fillFromNoise(blender, random, structureManager, chunk);
        }

        // The surface fills the chunk first, then the underworld fills the same chunk object, so
        // the underworld's blocks are written after the surface's.
        return surface.fillFromNoise(blender, random, structureManager, chunk)
                .thenCompose(chunkAccess -> {
                    // Drops the noise chunk cached by the surface pass so the underworld does not
                    // reuse it.
                    chunkAccess.noiseChunk = null;
                    return underworld.fillFromNoise(blender, random, structureManager, chunkAccess);
                })
                .thenApply(chunkAccess -> {
                    // Cleared again so later steps do not see the underworld's noise chunk.
                    chunkAccess.noiseChunk = null;
                    return chunkAccess;
                });
    }

    @Override
    public void buildSurface(WorldGenRegion level, StructureManager structureManager, RandomState random, ChunkAccess chunk) {
        // Each generator starts from a cleared noise chunk, and none is left behind after the last
        // pass.
        chunk.noiseChunk = null;
        surface.buildSurface(level, structureManager, random, chunk);
        if (CDPStartupConfigs.enableTerrariaLikeWorldGeneration()) {
            chunk.noiseChunk = null;
            underworld.buildSurface(level, structureManager, random, chunk);
            chunk.noiseChunk = null;
        }
    }

    @Override
    public void applyCarvers(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) {
        // Carving also runs from a cleared noise chunk, and the one made by the surface carvers is
        // dropped afterwards.
        chunk.noiseChunk = null;
        surface.applyCarvers(level, seed, random, biomeManager, structureManager, chunk, step);
        chunk.noiseChunk = null;
        // Underworld tunnels are cut only once per chunk, during the AIR carving step, and only
        // when the Terraria-like option is on.
        if (CDPStartupConfigs.enableTerrariaLikeWorldGeneration() && step == GenerationStep.Carving.AIR) {
            underworld.cdp$carveTunnels(chunk);
        }
    }

    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        // Only the surface generator's height is used, so the underworld layer never affects the
        // reported base height.
        return surface.getBaseHeight(x, z, type, level, random);
    }

    @Override
    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor height, RandomState random) {
        NoiseColumn surfaceNoiseColumn = surface.getBaseColumn(x, z, height, random);
        // Left null when the option is off, which makes every block below come from the surface
        // column.
        NoiseColumn undergroundNoiseColumn = CDPStartupConfigs.enableTerrariaLikeWorldGeneration() ? underworld.getBaseColumn(x, z, height, random) : null;
        int minY = height.getMinBuildHeight();

        BlockState[] blockStates = new BlockState[height.getHeight()];

        for (int i = 0; i < blockStates.length; i++) {
            // Array index i maps to block y = minY + i; for example, with minY -64, i = 10 gives y
            // = -54.
            int y = minY + i;
            // For that y = -54, the block comes from the underworld column if -54 is below the
            // cave Y and the underworld column exists, otherwise from the surface column.
            blockStates[i] = y < OverworldUtils.getCaveY() && undergroundNoiseColumn != null ? undergroundNoiseColumn.getBlock(y) : surfaceNoiseColumn.getBlock(y);
        }

        return new NoiseColumn(minY, blockStates);
    }

    @Override
    public void spawnOriginalMobs(WorldGenRegion level) {
        surface.spawnOriginalMobs(level);
    }

    @Override
    public int getSpawnHeight(LevelHeightAccessor level) {
        return surface.getSpawnHeight(level);
    }

    @Override
    public int getGenDepth() {
        return surface.getGenDepth();
    }

    @Override
    public int getSeaLevel() {
        return surface.getSeaLevel();
    }

    @Override
    public int getMinY() {
        return surface.getMinY();
    }

    @Override
    public void addDebugScreenInfo(List<String> info, RandomState random, BlockPos pos) {
        surface.addDebugScreenInfo(info, random, pos);
    }


    //confluence inject

    @Override
    public SurfaceRules.RuleSource confluence$getOriginalSurfaceRules() {
        if (CDPStartupConfigs.enableTerrariaLikeWorldGeneration()) {
            // With the Terraria-like option on, the overworld-like vanilla rules are used, with
            // the preliminary surface check enabled and no bedrock roof or floor.
            return SurfaceRuleData.overworldLike(true, false, false);
        } else if (surface instanceof IInjectChunkGenerator p) {
            return p.confluence$getOriginalSurfaceRules();
        }

        return surface.generatorSettings().value().surfaceRule();
    }

    @Override
    public void confluence$setOverrideSurfaceRules(SurfaceRules.RuleSource source) {
        // Surface generators that do not implement the Confluence interface ignore the override.
        if (surface instanceof IInjectChunkGenerator p) {
            p.confluence$setOverrideSurfaceRules(source);
        }
    }

    @Override
    public BiomeSource confluence$getGenerationBiomeSource() {
        if (surface instanceof IInjectChunkGenerator p) {
            return p.confluence$getGenerationBiomeSource();
        }

        return surface.getBiomeSource();
    }

    @Nullable
    @Override
    public BannedBiomeNoiseBasedChunkGenerator confluence$getBannedGenerator() {
        // Null unless the surface generator is a BannedBiomeNoiseBasedChunkGenerator.
        return surface instanceof BannedBiomeNoiseBasedChunkGenerator generator ? generator : null;
    }
}
