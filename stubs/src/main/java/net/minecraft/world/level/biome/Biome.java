// Stand-in for Minecraft 1.21.1: known by its key alone.
package net.minecraft.world.level.biome;

public final class Biome {
}
