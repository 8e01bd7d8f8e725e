// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.biome;

import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class Climate {
    public record Sampler(NormalNoise temperature, NormalNoise humidity) {
    }
}
