// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.Arrays;
import java.util.concurrent.Semaphore;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private final BlockState[] states = new BlockState[4096];
    @SuppressWarnings("unchecked")
    final Holder<Biome>[] biomes = new Holder[64];
    private final Semaphore lock = new Semaphore(1);

    public LevelChunkSection() { Arrays.fill(states, Blocks.AIR.defaultBlockState()); }
    public void acquire() { lock.acquireUninterruptibly(); }
    public void release() { lock.release(); }
    public BlockState getBlockState(int x, int y, int z) { return states[y << 8 | z << 4 | x]; }

    /**
     * Returns nothing; Minecraft returns the state it replaced.
     */
    public void setBlockState(int x, int y, int z, BlockState state, boolean useLocks) {
        if (useLocks) { acquire(); }
        states[y << 8 | z << 4 | x] = state;
        if (useLocks) { release(); }
    }
}
