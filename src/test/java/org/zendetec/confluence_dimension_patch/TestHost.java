package org.zendetec.confluence_dimension_patch;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.config.ModConfig;

/** Boots the mod once through the launcher, with its config files in a temporary game folder. */
public final class TestHost {
    public static final long SEED = 1L;
    private static Path gameDir;

    public static Main.LoadedMod mod() {
        return Main.MODS.get(ConfluenceDimensionPatch.MOD_ID);
    }

    /** Writes both config files; the first call boots the mod, which reads them, later ones have it read them again. */
    public static synchronized void configure(boolean terrariaLikeWorldGeneration, boolean initialTerrarium) throws Exception {
        boolean booted = gameDir != null;
        if (!booted) {
            gameDir = Files.createTempDirectory("game");
            Files.createDirectory(gameDir.resolve("config"));
        }
        Files.writeString(gameDir.resolve("config/confluence_dimension_patch-startup.toml"), "enableTerrariaLikeWorldGeneration = " + terrariaLikeWorldGeneration);
        Files.writeString(gameDir.resolve("config/confluence_dimension_patch-common.toml"), "initialTerrarium = " + initialTerrarium);
        if (!booted) {
            Main.boot(gameDir);
        }
        for (ModConfig config : mod().container().configs) {
            config.load();
        }
    }

    public static MinecraftServer server(boolean terrariaLikeWorldGeneration) throws Exception {
        configure(terrariaLikeWorldGeneration, true);
        MinecraftServer server = new MinecraftServer(SEED);
        server.start();
        return server;
    }
}
