// Stand-in for Minecraft: value noise in [-1, 1].
package net.minecraft.world.level.levelgen.synth;

import java.util.stream.DoubleStream;
import net.minecraft.util.RandomSource;

public final class NormalNoise {
    private final long[] seeds;
    private final double[] amplitudes;
    private final int firstOctave;

    private NormalNoise(long[] seeds, double[] amplitudes, int firstOctave) {
        this.seeds = seeds;
        this.amplitudes = amplitudes;
        this.firstOctave = firstOctave;
    }

    // The amplitudes are scaled to sum to 1, so that the value stays in [-1, 1].
    public static NormalNoise create(RandomSource random, int firstOctave, double firstAmplitude, double... amplitudes) {
        double[] all = DoubleStream.concat(DoubleStream.of(firstAmplitude), DoubleStream.of(amplitudes)).toArray();
        double sum = DoubleStream.of(all).sum();
        return new NormalNoise(random.longs(all.length).toArray(), DoubleStream.of(all).map(amplitude -> amplitude / sum).toArray(), firstOctave);
    }

    public double getValue(double x, double y, double z) {
        double sum = 0;
        for (int i = 0; i < seeds.length; i++) {
            double scale = Math.pow(2, firstOctave + i);
            sum += amplitudes[i] * octave(seeds[i], x * scale, y * scale, z * scale);
        }
        return sum;
    }

    /**
     * Unlike Minecraft's gradient Perlin octaves, each lattice corner hashes to 53 bits scaled
     * into [0, 2), blended with smoothstep weights that sum to 1, then shifted down by 1.
     */
    private static double octave(long seed, double x, double y, double z) {
        double value = 0;
        for (int corner = 0; corner < 8; corner++) {
            int cx = (int) Math.floor(x) + (corner & 1);
            int cy = (int) Math.floor(y) + (corner >> 1 & 1);
            int cz = (int) Math.floor(z) + (corner >> 2);
            long hash = seed + cx * 0x9E3779B97F4A7C15L + cy * 0xC2B2AE3D27D4EB4FL + cz * 0x165667B19E3779F9L;
            hash = (hash ^ hash >>> 31) * 0xBF58476D1CE4E5B9L;
            value += weight(x - cx) * weight(y - cy) * weight(z - cz) * ((hash ^ hash >>> 29) >>> 11) * 0x1.0p-52;
        }
        return value - 1;
    }

    private static double weight(double distance) {
        double t = 1 - Math.abs(distance);
        return t * t * (3 - 2 * t);
    }
}
