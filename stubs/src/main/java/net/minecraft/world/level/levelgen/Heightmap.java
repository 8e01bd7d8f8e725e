// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    public enum Types { WORLD_SURFACE_WG, MOTION_BLOCKING }
}
