// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();
    boolean is(ResourceKey<T> key);

    class Reference<T> implements Holder<T> {
        public final HolderOwner<T> owner; // public as the mod's accesstransformer.cfg opens it
        private final ResourceKey<T> key;
        private final T value;

        public Reference(HolderOwner<T> owner, ResourceKey<T> key, T value) {
            this.owner = owner;
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }
        /**
         * value() never throws in this stub, unlike Minecraft's, which throws while the reference
         * is unbound.
         */
        @Override public T value() { return value; }
        @Override public boolean is(ResourceKey<T> key) { return this.key == key; }
    }
}
