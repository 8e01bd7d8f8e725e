// Stand-in for Minecraft: the vanilla entries are added as the class loads, the mods' by RegisterEvent.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.placement.*;
import net.minecraft.world.level.levelgen.structure.placement.*;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = create(Registries.BLOCK);
    public static final Registry<Item> ITEM = create(Registries.ITEM);
    public static final Registry<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATOR = create(Registries.CHUNK_GENERATOR);
    public static final Registry<MapCodec<? extends BiomeSource>> BIOME_SOURCE = create(Registries.BIOME_SOURCE);
    public static final Registry<PlacementModifierType<?>> PLACEMENT_MODIFIER_TYPE = create(Registries.PLACEMENT_MODIFIER_TYPE);
    public static final Registry<StructurePlacementType<?>> STRUCTURE_PLACEMENT = create(Registries.STRUCTURE_PLACEMENT);
    /**
     * Only these six registries get a RegisterEvent in Main.boot; Minecraft has many more built-in
     * registries.
     */
    public static final List<Registry<?>> ALL = List.of(BLOCK, ITEM, CHUNK_GENERATOR, BIOME_SOURCE, PLACEMENT_MODIFIER_TYPE, STRUCTURE_PLACEMENT);

    static {
        Blocks.AIR.defaultBlockState();
        // Only these vanilla types exist here; Minecraft also registers flat and debug generators,
        // checkerboard and the_end biome sources and many more placement types.
        CHUNK_GENERATOR.register("noise", NoiseBasedChunkGenerator.CODEC);
        BIOME_SOURCE.register("fixed", FixedBiomeSource.CODEC);
        BIOME_SOURCE.register("multi_noise", MultiNoiseBiomeSource.CODEC);
        PLACEMENT_MODIFIER_TYPE.register("count", CountPlacement.TYPE);
        PLACEMENT_MODIFIER_TYPE.register("height_range", HeightRangePlacement.TYPE);
        STRUCTURE_PLACEMENT.register("random_spread", RandomSpreadStructurePlacement.TYPE);
    }

    private static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) { return new Registry<>(key, List.of()); }
}
