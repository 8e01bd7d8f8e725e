// Stand-in for Minecraft 1.21.1.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import net.minecraft.core.*;

public final class RegistryFileCodec {
    public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registry) {
        return (registries, json) -> registries.registryOrThrow(registry).getOrThrow(ResourceKey.create(registry, ResourceLocation.parse(json.getAsString())));
    }
}
