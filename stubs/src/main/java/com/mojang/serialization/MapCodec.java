// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;
import net.minecraft.core.RegistryAccess;

public interface MapCodec<A> {
    A decode(RegistryAccess registries, JsonObject json);

    static <A> MapCodec<A> unit(A value) {
        return (registries, json) -> value;
    }

    default MapCodec<A> fieldOf(String name) {
        return (registries, json) -> decode(registries, json.getAsJsonObject(name));
    }

    /**
     * The from function is never applied, since only decoding is modelled here; DataFixerUpper
     * uses it when encoding.
     */
    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return (registries, json) -> to.apply(decode(registries, json));
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }
}
