// Stand-in for NeoForge: "key = value" lines in config/<modid>-<type>.toml; the defaults where there are none.
package net.neoforged.fml.config;

import java.io.IOException;
import java.util.List;
import net.neoforged.neoforge.common.ModConfigSpec;
import java.nio.file.*;

public record ModConfig(ModConfigSpec spec, Path file) {
    public void load() throws IOException {
        spec.values().forEach((key, value) -> value.value = value.defaultValue);
        for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
            String[] pair = line.split("=");
            if (pair.length == 2 && spec.values().containsKey(pair[0].trim())) {
                spec.values().get(pair[0].trim()).value = Boolean.parseBoolean(pair[1].trim());
            }
        }
    }

    /**
     * Only COMMON and STARTUP; NeoForge also has CLIENT and SERVER.
     */
    public enum Type { COMMON, STARTUP }
}
