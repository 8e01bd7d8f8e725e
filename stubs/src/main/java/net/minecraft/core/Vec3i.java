// Stand-in for Minecraft.
package net.minecraft.core;

/**
 * Unlike Minecraft, no equals or hashCode here.
 */
public class Vec3i {
    public static final Vec3i ZERO = new Vec3i(0, 0, 0);
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
}
