/*
 * Supplies biomes by splitting the world at a cave-Y height: biome cells whose block height is
 * below it come from the underworld source, all others from the surface source. Its set of
 * possible biomes combines both sources. For the Confluence biome-source hooks it keeps its own
 * handler, while biome pair, jungle biome and banned-source queries are passed to the surface
 * source when that source supports them.
 */
package org.zendetec.confluence_dimension_patch.common.worldgen;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

import org.confluence.mod.common.worldgen.BannedBiomeMultiNoiseBiomeSource;
import org.confluence.mod.common.worldgen.biome.injector.BiomeSourceHandler;
import org.confluence.mod.mixed.IInjectBiomeSource;
import org.confluence.mod.util.OverworldUtils;
import org.jetbrains.annotations.Nullable;

public class StackedBiomeSource extends BiomeSource implements IInjectBiomeSource {
    /**
     * Both child sources are stored as full biome source definitions under the keys "surface" and
     * "underworld".
     */
    public static final MapCodec<StackedBiomeSource> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BiomeSource.CODEC.fieldOf("surface").forGetter(StackedBiomeSource::surface),
            BiomeSource.CODEC.fieldOf("underworld").forGetter(StackedBiomeSource::underworld)
    ).apply(instance, StackedBiomeSource::new));

    private final BiomeSource surface;
    private final BiomeSource underworld;
    /**
     * Set and read only through the Confluence handler hooks and not used for biome selection
     * here.
     */
    @Nullable
    private BiomeSourceHandler handler;

    public StackedBiomeSource(BiomeSource surface, BiomeSource underworld) {
        this.surface = surface;
        this.underworld = underworld;
    }

    public BiomeSource surface() {
        return surface;
    }

    public BiomeSource underworld() {
        return underworld;
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        // The two lists are only joined, so a biome offered by both sources appears twice in the
        // stream.
        return Stream.concat(surface.possibleBiomes().stream(), underworld.possibleBiomes().stream());
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    @Override
    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler noiseSampler) {
        // The y argument is in quart units (four blocks each); for example, y = -3 becomes block
        // -12, and that cell is taken from the underworld only if -12 is below the cave Y.
        return QuartPos.toBlock(y) < OverworldUtils.getCaveY() ? underworld.getNoiseBiome(x, y, z, noiseSampler) : surface.getNoiseBiome(x, y, z, noiseSampler);
    }


    //confluence inject

    @Override
    public void confluence$setHandler(@Nullable BiomeSourceHandler handler) {
        this.handler = handler;
    }

    @Nullable
    @Override
    public BiomeSourceHandler confluence$getHandler() {
        return handler;
    }

    @Nullable
    @Override
    public Pair<Holder<Biome>, Holder<Biome>> confluence$getBiomePair() {
        // Null when the surface source does not implement the Confluence interface.
        return surface instanceof IInjectBiomeSource p ? p.confluence$getBiomePair() : null;
    }

    @Override
    public List<Holder<Biome>> confluence$getJungleBiomes() {
        // Falls back to the interface's default jungle list when the surface source lacks the
        // interface.
        return surface instanceof IInjectBiomeSource p ? p.confluence$getJungleBiomes() : IInjectBiomeSource.super.confluence$getJungleBiomes();
    }

    @Nullable
    @Override
    public BannedBiomeMultiNoiseBiomeSource confluence$getBannedBiomeSource() {
        // Null unless the surface source implements the interface, in which case its answer is
        // returned.
        return surface instanceof IInjectBiomeSource p ? p.confluence$getBannedBiomeSource() : null;
    }
}
