// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, double x, double y, double z) { super(level, x, y, z); }
    /**
     * Ignores both rotations; Minecraft applies them.
     */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) { setLevel(level, x, y, z); }
}
