/*
 * Overrides the result of WaterFluid.canBeReplacedWith with false for a downward face below the
 * cave level in OtherWorld's dimension while Terraria-like generation is enabled; in every other
 * case the vanilla result passes through.
 */
package org.zendetec.confluence_dimension_patch.mixin.underworld;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.WaterFluid;

import org.confluence.mod.util.OverworldUtils;
import org.zendetec.confluence_dimension_patch.CDPStartupConfigs;
import org.zendetec.confluence_dimension_patch.common.OtherWorld;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(WaterFluid.class)
public abstract class WaterFluidMixin {
    @ModifyReturnValue(
            method = "canBeReplacedWith",
            at = @At("RETURN")
    )
    private boolean cdp$preventWaterEnteringUnderworld(boolean original, @Local(argsOnly = true) BlockGetter blockReader, @Local(argsOnly = true) BlockPos pos, @Local(argsOnly = true) Direction face) {
        // The pattern match limits this to readers that are a full Level, since only those carry a
        // dimension key; other BlockGetter views keep the original answer.
        if (CDPStartupConfigs.enableTerrariaLikeWorldGeneration() && face == Direction.DOWN &&
                pos.getY() < OverworldUtils.getCaveY() && blockReader instanceof Level level && level.dimension().equals(OtherWorld.LEVEL)) {
            return false;
        }
        return original;
    }
}
