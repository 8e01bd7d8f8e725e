/*
 * Boots the mod once and rewrites its two config files whenever a test configures it. configure
 * writes both files, boots only when no mod is loaded yet, and then reloads every config of the
 * mod so that new values reach the already-booted instance. server configures with the initial
 * terrarium on, then builds and starts a server on a fixed seed.
 */
package org.zendetec.confluence_dimension_patch;

import java.nio.file.*;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.config.ModConfig;

/** Boots the mod once through the launcher, with its game folder in target/. */
public final class TestHost {
    /**
     * A fixed seed keeps the terrain the same across tests; the terrain test compares it against
     * SEED + 1.
     */
    public static final long SEED = 1L;

    public static Main.LoadedMod mod() {
        return Main.MODS.get(ConfluenceDimensionPatch.MOD_ID);
    }

    /** Writes both config files, which the first call boots the mod with, and has the mod read them. */
    public static synchronized void configure(boolean terrariaLikeWorldGeneration, boolean initialTerrarium) throws Exception {
        Path config = Files.createDirectories(Path.of("target/game/config"));
        Files.writeString(config.resolve("confluence_dimension_patch-startup.toml"), "enableTerrariaLikeWorldGeneration = " + terrariaLikeWorldGeneration);
        Files.writeString(config.resolve("confluence_dimension_patch-common.toml"), "initialTerrarium = " + initialTerrarium);
        // An empty MODS map means nothing has booted yet; every later call skips the boot.
        if (Main.MODS.isEmpty()) {
            Main.boot(config.getParent());
        }
        // This reload is what lets a later configure call change values after the first boot.
        for (ModConfig file : mod().container().configs) {
            file.load();
        }
    }

    public static MinecraftServer server(boolean terrariaLikeWorldGeneration) throws Exception {
        // The initial terrarium is always on here, so every player who logs in to these servers
        // receives one.
        configure(terrariaLikeWorldGeneration, true);
        MinecraftServer server = new MinecraftServer(SEED);
        server.start();
        return server;
    }
}
