// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class Climate {
    /**
     * Minecraft's sampler holds six climate parameters, not one noise.
     */
    public record Sampler(NormalNoise temperature) {
    }
}
