// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final ServerLevel level;

    public ClientLevel(ServerLevel level) {
        super(level.dimension(), level.dimensionTypeRegistration());
        this.level = level;
    }

    /**
     * Reads the server level directly, unlike Minecraft's client level, which keeps its own synced
     * chunks.
     */
    @Override public BlockState getBlockState(BlockPos pos) { return level.getBlockState(pos); }
}
