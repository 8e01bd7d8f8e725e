// Stand-in for Minecraft.
package net.minecraft.world.level.dimension;

import com.mojang.serialization.Codec;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record LevelStem(Holder<DimensionType> type, ChunkGenerator generator) {
    public static final Codec<LevelStem> CODEC = (registries, json) -> new LevelStem(
            Registry.holderCodec(Registries.DIMENSION_TYPE).decode(registries, json.getAsJsonObject().get("type")),
            ChunkGenerator.CODEC.decode(registries, json.getAsJsonObject().get("generator")));
}
