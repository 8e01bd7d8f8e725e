// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.function.*;

/**
 * Keeps the field codec but drops the getter that DataFixerUpper keeps for encoding; group here
 * takes at most two fields, not sixteen.
 */
public record RecordCodecBuilder<O, F>(MapCodec<F> field) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        public <A> Group1<O, A> group(RecordCodecBuilder<O, A> a) { return new Group1<>(a.field); }
        public <A, B> Group2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new Group2<>(a.field, b.field); }
    }

    public record Group1<O, A>(MapCodec<A> a) {
        public MapCodec<O> apply(Instance<O> instance, Function<A, O> constructor) {
            return (registries, json) -> constructor.apply(a.decode(registries, json));
        }
    }

    public record Group2<O, A, B>(MapCodec<A> a, MapCodec<B> b) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return (registries, json) -> constructor.apply(a.decode(registries, json), b.decode(registries, json));
        }
    }
}
