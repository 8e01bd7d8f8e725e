// Stand-in for Minecraft: a block with a single state.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.extensions.IBlockExtension;

public class Block implements IBlockExtension {
    private final BlockState defaultBlockState = new BlockState(this);

    public final BlockState defaultBlockState() { return defaultBlockState; }
    /**
     * Minecraft prints Block{id} rather than the bare id.
     */
    @Override public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
