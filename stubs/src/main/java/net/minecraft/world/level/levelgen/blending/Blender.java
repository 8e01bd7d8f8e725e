// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.blending;

public final class Blender {
    /**
     * New each call; Minecraft returns one shared instance.
     */
    public static Blender empty() { return new Blender(); }
}
