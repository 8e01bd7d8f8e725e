/*
 * Rewrites the results of OverworldUtils' dimension lookups so that code asking for the overworld
 * gets the otherworld level. When Terraria-like generation is enabled at startup, the underworld
 * lookups and the underworld test also point into that same level. Each injector runs after the
 * original method, sees its result, and returns that result unchanged except in the cases noted.
 */
package org.zendetec.confluence_dimension_patch.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

import org.confluence.mod.util.OverworldUtils;
import org.zendetec.confluence_dimension_patch.CDPStartupConfigs;
import org.zendetec.confluence_dimension_patch.common.OtherWorld;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(OverworldUtils.class)
public abstract class OverworldUtilsMixin {
    @ModifyReturnValue(
            method = "dimension",
            at = @At("RETURN")
    )
    private static ResourceKey<Level> replaceDimension(ResourceKey<Level> original) {
        // Ignores the original key in every case, whatever the config says.
        return OtherWorld.LEVEL;
    }

    @ModifyReturnValue(
            method = "dimensionType",
            at = @At("RETURN")
    )
    private static ResourceKey<DimensionType> replaceDimensionType(ResourceKey<DimensionType> original) {
        return CDPStartupConfigs.enableTerrariaLikeWorldGeneration() ? OtherWorld.TERRARIA_DIMENSION_TYPE : OtherWorld.DIMENSION_TYPE;
    }

    @ModifyReturnValue(
            method = "underworld",
            at = @At("RETURN")
    )
    private static ResourceKey<Level> replaceUnderworld(ResourceKey<Level> original) {
        // With the option off, the original underworld key passes through unchanged.
        return CDPStartupConfigs.enableTerrariaLikeWorldGeneration() ? OtherWorld.LEVEL : original;
    }

    @ModifyReturnValue(
            method = "underworldType",
            at = @At("RETURN")
    )
    private static ResourceKey<DimensionType> replaceUnderworldType(ResourceKey<DimensionType> original) {
        return CDPStartupConfigs.enableTerrariaLikeWorldGeneration() ? OtherWorld.TERRARIA_DIMENSION_TYPE : original;
    }

    @ModifyReturnValue(
            method = "inUnderworld",
            at = @At("RETURN")
    )
    private static boolean replaceInUnderworld(boolean original, ResourceKey<Level> dimension, double y) {
        if (dimension == OtherWorld.LEVEL && CDPStartupConfigs.enableTerrariaLikeWorldGeneration()) {
            // Half-open band: with, for example, an underworld Y of -200 and a cave Y of -100, y =
            // -150 is inside and y = -100 is not. Any other dimension keeps the original answer.
            return y >= OtherWorld.getUnderworldY() && y < OverworldUtils.getCaveY();
        }

        return original;
    }
}
