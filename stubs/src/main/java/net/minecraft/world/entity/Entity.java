// Stand-in for Minecraft with NeoForge.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final CompoundTag persistentData = new CompoundTag();
    private Level level;
    private double x;
    private double y;
    private double z;

    protected Entity(Level level, double x, double y, double z) { setLevel(level, x, y, z); }

    protected void setLevel(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    /**
     * A fixed offset for every entity and pose; Minecraft uses each entity's own eye height.
     */
    public double getEyeY() { return y + 1.62; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public CompoundTag getPersistentData() { return persistentData; }
}
