// Stand-in for Mojang's DataFixerUpper: decodes JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import net.minecraft.core.RegistryAccess;

public interface Codec<A> {
    /**
     * Returns the value itself or throws; DataFixerUpper's Codec.decode takes DynamicOps and
     * returns a DataResult that carries errors.
     */
    A decode(RegistryAccess registries, JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return (registries, json) -> decode(registries, json.get(name));
    }
}
