// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Function;
import net.neoforged.neoforge.registries.RegistryBuilder.AddCallback;
import net.minecraft.resources.*;

/**
 * A class here, with entries in public maps; Minecraft's Registry is an interface implemented by
 * MappedRegistry.
 */
public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    public final ResourceKey<? extends Registry<T>> key;
    private final List<AddCallback<T>> addCallbacks;
    public final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, List<AddCallback<T>> addCallbacks) {
        this.key = key;
        this.addCallbacks = addCallbacks;
    }

    public void register(String id, T value) { register(ResourceKey.create(key, ResourceLocation.parse(id)), value); }

    public void register(ResourceKey<T> entry, T value) {
        if (byId.putIfAbsent(entry.location(), new Holder.Reference<>(this, entry, value)) != null) {
            throw new IllegalStateException("Duplicate " + entry);
        }
        byValue.put(value, entry.location());
        addCallbacks.forEach(callback -> callback.onAdd(this, byId.size() - 1, entry, value));
    }

    @Override
    public Holder.Reference<T> getOrThrow(ResourceKey<T> entry) {
        Holder.Reference<T> holder = byId.get(entry.location());
        if (holder == null) { throw new IllegalStateException("Missing " + entry); }
        return holder;
    }

    public T get(ResourceLocation id) { return byId.containsKey(id) ? byId.get(id).value() : null; }
    public ResourceLocation getKey(T value) { return byValue.get(value); }

    public <A> Codec<A> dispatch(Function<T, MapCodec<? extends A>> codecOf) {
        return (registries, json) -> codecOf.apply(get(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString())))
                .decode(registries, json.getAsJsonObject());
    }

    /** Decodes an id into the holder of an entry of a loaded registry. */
    public static <E> Codec<Holder<E>> holderCodec(ResourceKey<? extends Registry<E>> key) {
        return (registries, json) -> registries.registryOrThrow(key).getOrThrow(ResourceKey.create(key, ResourceLocation.parse(json.getAsString())));
    }
}
