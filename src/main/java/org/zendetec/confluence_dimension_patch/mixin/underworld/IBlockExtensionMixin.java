/*
 * Hooks the head of the default isFireSource method so that, at positions
 * CDPCoreModHooks.isUnderworld accepts, the answer comes from isNetherInfiniburn on the block
 * state.
 */
package org.zendetec.confluence_dimension_patch.mixin.underworld;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.extensions.IBlockExtension;

import org.zendetec.confluence_dimension_patch.coremod.CDPCoreModHooks;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IBlockExtension.class)
public interface IBlockExtensionMixin {
    @Inject(method = "isFireSource", at = @At("HEAD"), cancellable = true)
    private void checkUnderworld(BlockState state, LevelReader level, BlockPos pos, Direction face, CallbackInfoReturnable<Boolean> cir) {
        // Setting the return value cancels the call, so the face argument plays no part here;
        // elsewhere nothing is set and the normal body runs.
        if (CDPCoreModHooks.isUnderworld(level, pos)) {
            cir.setReturnValue(CDPCoreModHooks.isNetherInfiniburn(state));
        }
    }
}
