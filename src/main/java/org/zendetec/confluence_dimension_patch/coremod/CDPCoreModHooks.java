/*
 * Static checks for hook callers: one decides whether a position lies in the underworld band of
 * the OtherWorld dimension, and the other tests the nether infiniburn block tag.
 */
package org.zendetec.confluence_dimension_patch.coremod;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

import org.confluence.mod.util.OverworldUtils;
import org.zendetec.confluence_dimension_patch.CDPStartupConfigs;
import org.zendetec.confluence_dimension_patch.common.OtherWorld;

public final class CDPCoreModHooks {
    private CDPCoreModHooks() {}

    public static boolean isUnderworld(LevelReader level, BlockPos pos) {
        // The cheap config and height tests run first. Readers that are not a Level have no
        // dimension, so they always yield false.
        return CDPStartupConfigs.enableTerrariaLikeWorldGeneration() &&
                pos.getY() < OverworldUtils.getCaveY() &&
                level instanceof Level actualLevel &&
                actualLevel.dimension() == OtherWorld.LEVEL;
    }

    /**
     * Checks only the vanilla nether tag, whatever dimension the block is in.
     */
    public static boolean isNetherInfiniburn(BlockState state) {
        return state.is(BlockTags.INFINIBURN_NETHER);
    }
}
