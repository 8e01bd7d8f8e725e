// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.core.*;
import net.minecraft.world.level.BlockGetter;

public class WaterFluid extends Fluid {
    /**
     * Ignores direction; Minecraft allows only from below.
     */
    public boolean canBeReplacedWith(BlockGetter level, BlockPos pos, Fluid fluid, Direction direction) { return !(fluid instanceof WaterFluid); }
}
