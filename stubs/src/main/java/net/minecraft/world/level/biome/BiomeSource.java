// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import com.mojang.serialization.*;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import java.util.stream.*;

public abstract class BiomeSource {
    public static final Codec<BiomeSource> CODEC = BuiltInRegistries.BIOME_SOURCE.dispatch(codec -> codec);

    protected abstract MapCodec<? extends BiomeSource> codec();
    protected abstract Stream<Holder<Biome>> collectPossibleBiomes();
    /**
     * Recollects on every call; Minecraft computes the set once and keeps it.
     */
    public Set<Holder<Biome>> possibleBiomes() { return collectPossibleBiomes().collect(Collectors.toSet()); }

    public abstract Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler);
}
