// Stand-in for the org.confluence.mod mod.
package org.confluence.mod.common.init.block;

import java.util.function.Supplier;
import net.minecraft.world.level.block.*;

public final class NatureBlocks {
    private static final Block ASH = Blocks.register("confluence:ash_block", new Block());
    private static final Block ASH_GRASS = Blocks.register("confluence:ash_grass_block", new Block());
    public static final Supplier<Block> ASH_BLOCK = () -> ASH;
    public static final Supplier<Block> ASH_GRASS_BLOCK = () -> ASH_GRASS;
}
