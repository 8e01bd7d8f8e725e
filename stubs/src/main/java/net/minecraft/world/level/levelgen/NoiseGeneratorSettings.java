// Stand-in for Minecraft: the fields this stand-in reads.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;

/**
 * Only four fields; Minecraft's record also carries the noise router, default block and fluid.
 */
public record NoiseGeneratorSettings(int minY, int height, int seaLevel, SurfaceRules.RuleSource surfaceRule) {
    public static final Codec<NoiseGeneratorSettings> DIRECT_CODEC = (registries, json) -> {
        JsonObject settings = json.getAsJsonObject();
        JsonObject noise = settings.getAsJsonObject("noise");
        return new NoiseGeneratorSettings(noise.get("min_y").getAsInt(), noise.get("height").getAsInt(), settings.get("sea_level").getAsInt(),
                SurfaceRules.RuleSource.CODEC.decode(registries, settings.get("surface_rule")));
    };
    public static final Codec<Holder<NoiseGeneratorSettings>> CODEC = Registry.holderCodec(Registries.NOISE_SETTINGS);
}
