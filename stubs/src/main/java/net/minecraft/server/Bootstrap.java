// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.placement.*;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;

public final class Bootstrap {
    public static void bootStrap() {
        Blocks.AIR.defaultBlockState();
        BuiltInRegistries.CHUNK_GENERATOR.register("noise", NoiseBasedChunkGenerator.CODEC);
        BuiltInRegistries.BIOME_SOURCE.register("fixed", FixedBiomeSource.CODEC);
        BuiltInRegistries.BIOME_SOURCE.register("multi_noise", MultiNoiseBiomeSource.CODEC);
        BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.register("count", CountPlacement.TYPE);
        BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.register("height_range", HeightRangePlacement.TYPE);
        BuiltInRegistries.STRUCTURE_PLACEMENT.register("random_spread", RandomSpreadStructurePlacement.TYPE);
    }
}
