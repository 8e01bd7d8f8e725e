// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;

/**
 * Unregistered get() gives null; NeoForge throws.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final ResourceKey<R> key;
    T value;

    DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    @Override
    public T get() {
        return value;
    }
}
