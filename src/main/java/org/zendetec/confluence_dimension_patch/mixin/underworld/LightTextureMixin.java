/*
 * When Terraria-like world generation is enabled at startup, raises the ambient light that
 * LightTexture.getBrightness reads from the dimension type, but only while the main camera is
 * below the cave level in OtherWorld's dimension.
 */
package org.zendetec.confluence_dimension_patch.mixin.underworld;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.util.Mth;

import org.confluence.mod.util.OverworldUtils;
import org.zendetec.confluence_dimension_patch.CDPStartupConfigs;
import org.zendetec.confluence_dimension_patch.common.OtherWorld;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(LightTexture.class)
public abstract class LightTextureMixin {
    @ModifyExpressionValue(
            method = "getBrightness",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/dimension/DimensionType;ambientLight()F"
            )
    )
    private static float cdp$netherAmbientLightInUnderworld(float original) {
        if (CDPStartupConfigs.enableTerrariaLikeWorldGeneration()) {
            Camera camera = Minecraft.getInstance().gameRenderer.getMainCamera();
            double y = camera.getPosition().y;
            // Both the camera height and its entity's dimension are checked, so the change follows
            // the viewer rather than the rendered level.
            if (y < OverworldUtils.getCaveY() && camera.getEntity().level().dimension() == OtherWorld.LEVEL) {
                // The depth below cave level is clamped to 0..7 and scaled to a 0..0.1 floor, e.g.
                // 3.5 blocks down gives 0.5, lerped to 0.05; at 7 or more blocks the floor is 0.1,
                // and a higher vanilla value wins through Math.max.
                return Math.max(Mth.lerp(Mth.clamp((float) OverworldUtils.getCaveY() - (float) y, 0, 7) / 7, 0, 0.1F), original);
            }
        }
        return original;
    }
}
