// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.WorldGenLevel;

/**
 * Only the level; Minecraft's context also holds the chunk generator.
 */
public record PlacementContext(WorldGenLevel getLevel) {
}
