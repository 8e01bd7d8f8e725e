// Stand-in for Minecraft: no carver here reads it.
package net.minecraft.world.level.biome;

public final class BiomeManager {
}
