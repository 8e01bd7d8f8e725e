// Stand-in for Minecraft 1.21.1: the fields this stand-in reads.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;

public record NoiseGeneratorSettings(int minY, int height, int seaLevel, SurfaceRules.RuleSource surfaceRule) {
    public static final Codec<NoiseGeneratorSettings> DIRECT_CODEC = (registries, json) -> {
        JsonObject settings = json.getAsJsonObject();
        JsonObject noise = settings.getAsJsonObject("noise");
        return new NoiseGeneratorSettings(noise.get("min_y").getAsInt(), noise.get("height").getAsInt(), settings.get("sea_level").getAsInt(),
                SurfaceRules.RuleSource.CODEC.decode(registries, settings.get("surface_rule")));
    };
    public static final Codec<Holder<NoiseGeneratorSettings>> CODEC = RegistryFileCodec.create(Registries.NOISE_SETTINGS);
}
