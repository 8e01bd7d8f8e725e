// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.levelgen.RandomState;

public record ChunkGeneratorStructureState(RandomState randomState, long getLevelSeed) {
}
