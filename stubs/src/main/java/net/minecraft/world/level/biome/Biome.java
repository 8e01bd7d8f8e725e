// Stand-in for Minecraft: known by its key alone.
package net.minecraft.world.level.biome;

public final class Biome {
}
