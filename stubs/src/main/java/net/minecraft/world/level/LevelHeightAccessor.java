// Stand-in for Minecraft.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int getMinBuildHeight();
    int getHeight();

    default int getSectionIndex(int y) {
        return (y - getMinBuildHeight()) >> 4;
    }
}
