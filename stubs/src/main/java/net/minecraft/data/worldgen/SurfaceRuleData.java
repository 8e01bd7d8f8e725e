// Stand-in for Minecraft.
package net.minecraft.data.worldgen;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;

public final class SurfaceRuleData {
    // The surface check and the bedrock roof are not modelled.
    public static SurfaceRules.RuleSource overworldLike(boolean preliminarySurfaceLevelCheck, boolean bedrockRoof, boolean bedrockFloor) {
        return new SurfaceRules.RuleSource(Blocks.GRASS_BLOCK, Blocks.DIRT, bedrockFloor);
    }
}
