// Stand-in for Minecraft 1.21.1: no structures are made here.
package net.minecraft.world.level;

public class StructureManager {
}
