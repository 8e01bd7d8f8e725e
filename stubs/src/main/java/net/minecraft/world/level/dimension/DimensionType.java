// Stand-in for Minecraft: the fields read here.
package net.minecraft.world.level.dimension;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.tags.*;

public record DimensionType(int minY, int height, TagKey<Block> infiniburn, ResourceLocation effectsLocation, float ambientLight) {
    /**
     * Other JSON keys are ignored, while Minecraft's codec also requires keys such as
     * has_skylight.
     */
    public static final Codec<DimensionType> DIRECT_CODEC = (registries, json) -> {
        JsonObject type = json.getAsJsonObject();
        return new DimensionType(type.get("min_y").getAsInt(), type.get("height").getAsInt(), BlockTags.byName(type.get("infiniburn").getAsString()),
                ResourceLocation.parse(type.get("effects").getAsString()), type.get("ambient_light").getAsFloat());
    };
}
