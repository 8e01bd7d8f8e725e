// Stand-in for the org.confluence.mod mod.
package org.confluence.mod.common.init.block;

import java.util.function.Supplier;
import net.minecraft.world.level.block.*;

public final class OreBlocks {
    private static final Block HELLSTONE = Blocks.register("confluence:ash_hellstone", new Block());
    public static final Supplier<Block> ASH_HELLSTONE = () -> HELLSTONE;
}
