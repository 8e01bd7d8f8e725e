// Stand-in for Minecraft: the registries loaded from data.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public final class RegistryAccess {
    public final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        // Gives null for a key that is not loaded, unlike Minecraft's registryOrThrow, which
        // throws.
        return (Registry<E>) registries.get(key);
    }
}
