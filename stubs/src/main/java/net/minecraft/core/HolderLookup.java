// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    interface RegistryLookup<T> extends HolderLookup<T>, HolderOwner<T> {
        Holder.Reference<T> getOrThrow(ResourceKey<T> key);
    }
}
