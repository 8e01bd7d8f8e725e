// Stand-in for Minecraft 1.21.1: no carver here reads it.
package net.minecraft.world.level.biome;

public final class BiomeManager {
}
