// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.dimension;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record LevelStem(Holder<DimensionType> type, ChunkGenerator generator) {
    public static final Codec<LevelStem> CODEC = (registries, json) -> new LevelStem(
            RegistryFileCodec.create(Registries.DIMENSION_TYPE).decode(registries, json.getAsJsonObject().get("type")),
            ChunkGenerator.CODEC.decode(registries, json.getAsJsonObject().get("generator")));
}
