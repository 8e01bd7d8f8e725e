// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<AddCallback<T>> addCallbacks = new ArrayList<>();

    public RegistryBuilder(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public RegistryBuilder<T> onAdd(AddCallback<T> callback) {
        addCallbacks.add(callback);
        return this;
    }

    public Registry<T> create() { return new Registry<>(key, addCallbacks); }

    public interface AddCallback<T> {
        void onAdd(Registry<T> registry, int id, ResourceKey<T> key, T value);
    }
}
