// Stand-in for NeoForge 21.1: "key = value" lines in config/<modid>-<type>.toml.
package net.neoforged.fml.config;

import java.io.IOException;
import java.nio.file.*;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(ModConfigSpec spec, Path file) {
    public void load() throws IOException {
        if (Files.notExists(file)) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, spec.defaults());
        }
        spec.values().forEach((key, value) -> value.value = value.defaultValue);
        for (String line : Files.readAllLines(file)) {
            String[] pair = line.split("=");
            if (pair.length == 2 && spec.values().containsKey(pair[0].trim())) {
                spec.values().get(pair[0].trim()).value = Boolean.parseBoolean(pair[1].trim());
            }
        }
    }

    public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
