// Stand-in for NeoForge: here the values are booleans.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.Supplier;

public record ModConfigSpec(Map<String, BooleanValue> values) {
    public static class Builder {
        private final Map<String, BooleanValue> values = new LinkedHashMap<>();

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(defaultValue);
            values.put(path, value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class BooleanValue implements Supplier<Boolean> {
        public final boolean defaultValue;
        public boolean value;

        BooleanValue(boolean defaultValue) { this.defaultValue = defaultValue; }
        /**
         * Before loading this gives false, not the default; NeoForge throws instead.
         */
        @Override public Boolean get() { return value; }
    }
}
