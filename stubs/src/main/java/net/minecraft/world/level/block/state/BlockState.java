// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean is(TagKey<Block> tag) { return tag.members().contains(getBlock); }
    /**
     * Only plain air counts; Minecraft also counts cave air and void air.
     */
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public boolean isFireSource(LevelReader level, BlockPos pos, Direction direction) { return getBlock.isFireSource(this, level, pos, direction); }
    @Override public String toString() { return getBlock.toString(); }
}
