// Stand-in for Minecraft: the integrated server.
package net.minecraft.server;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public class MinecraftServer {
    public final long seed;
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    public RegistryAccess registries;
    private final Map<String, ServerPlayer> players = new HashMap<>();

    public MinecraftServer(long seed) { this.seed = seed; }

    public void start() throws Exception {
        registries = RegistryDataLoader.load();
        registries.registryOrThrow(Registries.LEVEL_STEM).byId.forEach((id, stem) -> {
            ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, id);
            levels.put(dimension, new ServerLevel(this, dimension, stem.value()));
        });
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    /**
     * Players always join the overworld at column 0,0 with no saved data; Minecraft uses the world
     * spawn and stored player data.
     */
    public ServerPlayer login(String name) {
        ServerPlayer player = players.computeIfAbsent(name, key -> new ServerPlayer(getLevel(Level.OVERWORLD), 0.5,
                getLevel(Level.OVERWORLD).getHeight(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }
}
