// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public record RandomState(NormalNoise terrain, Climate.Sampler sampler) {
    /**
     * Seed only; Minecraft's also takes noise settings and parameters.
     */
    public static RandomState create(long seed) {
        return new RandomState(NormalNoise.create(RandomSource.create(seed), -7, 1.0, 1.0, 0.5), 
                new Climate.Sampler(NormalNoise.create(RandomSource.create(seed + 1), -6, 1.0, 1.0)));
    }
}
