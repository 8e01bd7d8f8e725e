// Stand-in for Minecraft: no structures are made here.
package net.minecraft.world.level;

public class StructureManager {
}
