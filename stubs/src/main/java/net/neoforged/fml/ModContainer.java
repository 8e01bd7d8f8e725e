// Stand-in for NeoForge.
package net.neoforged.fml;

import java.io.*;
import java.nio.file.Path;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import java.util.*;

public class ModContainer {
    private final String modId;
    private final Path configDir;
    public final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId, Path configDir) {
        this.modId = modId;
        this.configDir = configDir;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        ModConfig config = new ModConfig(spec, configDir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
        try {
            // Loads at once; NeoForge's tracker loads configs later in startup.
            config.load();
        } catch (IOException e) { throw new UncheckedIOException(e); }
        configs.add(config);
    }
}
