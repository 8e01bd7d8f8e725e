// Stand-in for Minecraft: only absolute anchors here.
package net.minecraft.world.level.levelgen;

/**
 * A record here; Minecraft's VerticalAnchor is an interface.
 */
public record VerticalAnchor(int y) {
    public static VerticalAnchor absolute(int y) { return new VerticalAnchor(y); }
}
