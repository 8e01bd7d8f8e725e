// Stand-in for Minecraft, with what the org.confluence.mod mod adds to it.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import org.confluence.mod.common.worldgen.BannedBiomeMultiNoiseBiomeSource;
import org.confluence.mod.common.worldgen.biome.injector.BiomeSourceHandler;
import org.confluence.mod.mixed.IInjectBiomeSource;
import net.minecraft.resources.*;

public class MultiNoiseBiomeSource extends BiomeSource implements IInjectBiomeSource {
    /**
     * Ignores the JSON and always lists these five biomes, unlike Minecraft's codec.
     */
    public static final MapCodec<MultiNoiseBiomeSource> CODEC = (registries, json) -> new MultiNoiseBiomeSource(
            Stream.of("plains", "forest", "desert", "jungle", "snowy_plains").<Holder<Biome>>map(name -> registries.<Biome>registryOrThrow(Registries.BIOME)
                    .getOrThrow(ResourceKey.create(Registries.BIOME, ResourceLocation.parse(name)))).toList());

    private final List<Holder<Biome>> biomes;
    private BiomeSourceHandler handler;
    private BannedBiomeMultiNoiseBiomeSource bannedBiomeSource;

    public MultiNoiseBiomeSource(List<Holder<Biome>> biomes) { this.biomes = biomes; }
    @Override protected MapCodec<? extends BiomeSource> codec() { return CODEC; }
    @Override protected Stream<Holder<Biome>> collectPossibleBiomes() { return biomes.stream(); }

    @Override
    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) {
        // Uses temperature alone: t = 0 gives (0 + 1) * 2.5 = 2.5, index 2, desert; Minecraft
        // finds the nearest point over all climate parameters.
        return biomes.get((int) Math.min(4, (sampler.temperature().getValue(x, 0, z) + 1) * 2.5));
    }

    @Override public void confluence$setHandler(BiomeSourceHandler handler) { this.handler = handler; }
    @Override public BiomeSourceHandler confluence$getHandler() { return handler; }
    @Override public Pair<Holder<Biome>, Holder<Biome>> confluence$getBiomePair() { return Pair.of(biomes.get(0), biomes.get(1)); }
    @Override public List<Holder<Biome>> confluence$getJungleBiomes() { return List.of(biomes.get(3)); }

    @Override
    public BannedBiomeMultiNoiseBiomeSource confluence$getBannedBiomeSource() {
        if (bannedBiomeSource == null) { bannedBiomeSource = new BannedBiomeMultiNoiseBiomeSource(biomes); }
        return bannedBiomeSource;
    }
}
