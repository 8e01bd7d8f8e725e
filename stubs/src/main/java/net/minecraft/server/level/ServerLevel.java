// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ChunkMap chunkMap;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelStem stem) {
        super(dimension, stem.type());
        this.server = server;
        this.chunkMap = new ChunkMap(this, stem.generator());
    }

    public MinecraftServer getServer() { return server; }
    public long getSeed() { return server.seed; }
    public ChunkMap getChunkSource() { return chunkMap; }
    @Override public ServerLevel getLevel() { return this; }
    /**
     * A position outside the build height throws here through the section array, where Minecraft
     * returns void air.
     */
    @Override public BlockState getBlockState(BlockPos pos) { return chunkMap.getChunk(pos.getX() >> 4, pos.getZ() >> 4).getBlockState(pos); }
}
