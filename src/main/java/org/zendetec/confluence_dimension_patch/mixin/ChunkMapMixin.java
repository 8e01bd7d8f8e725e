/*
 * When a chunk map finishes construction, flags the biome source and random state of the
 * otherworld level as otherworld objects, and binds an otherworld chunk generator to its level.
 */
package org.zendetec.confluence_dimension_patch.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

import org.zendetec.confluence_dimension_patch.common.OtherWorld;
import org.zendetec.confluence_dimension_patch.common.worldgen.OtherWorldChunkGenerator;
import org.zendetec.confluence_dimension_patch.mixed.IDimensionAccessor;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChunkMap.class)
public abstract class ChunkMapMixin {
    @Shadow
    @Final
    private RandomState randomState;

    @Inject(
            method = "<init>",
            at = @At("TAIL")
    )
    private void markOtherworld(CallbackInfo ci, @Local(argsOnly = true) ServerLevel level, @Local(argsOnly = true) ChunkGenerator generator) {
        // Runs only for the level whose key is OtherWorld.LEVEL, so objects used by every other
        // dimension keep their flag false.
        if (level.dimension() == OtherWorld.LEVEL) {
            IDimensionAccessor.of(generator.getBiomeSource()).cdp$setIsOtherworld();
            // The shadowed random state field is already assigned when the constructor reaches
            // TAIL, so it can be flagged here.
            IDimensionAccessor.of(randomState).cdp$setIsOtherworld();

            // If the otherworld uses another generator type, binding is skipped but both flags
            // above are still set.
            if (generator instanceof OtherWorldChunkGenerator otherWorldChunkGenerator) {
                otherWorldChunkGenerator.cdp$bind(level);
            }
        }
    }
}
