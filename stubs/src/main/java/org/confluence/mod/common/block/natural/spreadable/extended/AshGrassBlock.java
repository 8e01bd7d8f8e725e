// Stand-in for the org.confluence.mod mod.
package org.confluence.mod.common.block.natural.spreadable.extended;

import net.minecraft.world.level.block.Block;

public class AshGrassBlock extends Block {
}
