// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.levelgen.RandomState;

public record ChunkGeneratorStructureState(RandomState randomState, long getLevelSeed) {
}
