// Stand-in for the org.confluence.mod mod.
package org.confluence.mod.common.block.natural;

import net.minecraft.world.level.block.Block;

public class HellStoneBlock extends Block {
}
