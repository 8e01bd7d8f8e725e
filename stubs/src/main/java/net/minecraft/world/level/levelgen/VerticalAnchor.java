// Stand-in for Minecraft 1.21.1: only absolute anchors here.
package net.minecraft.world.level.levelgen;

public record VerticalAnchor(int y) {
    public static VerticalAnchor absolute(int y) { return new VerticalAnchor(y); }
}
