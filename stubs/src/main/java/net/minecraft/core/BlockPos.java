// Stand-in for Minecraft.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos offset(Vec3i offset) { return new BlockPos(getX() + offset.getX(), getY() + offset.getY(), getZ() + offset.getZ()); }
}
