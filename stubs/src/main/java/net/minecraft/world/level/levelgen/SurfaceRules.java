// Stand-in for Minecraft: a rule is the blocks laid on land and a bedrock floor.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class SurfaceRules {
    /**
     * Two blocks and a flag; Minecraft's RuleSource is an interface over nested rules.
     */
    public record RuleSource(Block top, Block under, boolean bedrockFloor) {
        public static final Codec<RuleSource> CODEC = (registries, json) -> {
            JsonObject rule = json.getAsJsonObject();
            return new RuleSource(BuiltInRegistries.BLOCK.get(ResourceLocation.parse(rule.get("top").getAsString())),
                    BuiltInRegistries.BLOCK.get(ResourceLocation.parse(rule.get("under").getAsString())), rule.get("bedrock_floor").getAsBoolean());
        };
    }
}
