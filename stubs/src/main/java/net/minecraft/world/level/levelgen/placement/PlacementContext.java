// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.WorldGenLevel;

public record PlacementContext(WorldGenLevel getLevel) {
}
