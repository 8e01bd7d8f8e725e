/*
 * Sets up client-side visuals for the Terrarium item and the other-world dimension. At client
 * setup it registers a "dimension" item property that is 1 only when the item is rendered in a
 * level of OtherWorld.LEVEL, and it gives the item the arm pose from CDPArmPoses. When the startup
 * flag in CDPStartupConfigs is on, the other handlers act only when the camera is below
 * OverworldUtils.getCaveY() in that dimension. There the fog turns dark red and dense, and sky,
 * clouds and weather are not drawn. registerDimensionSpecialEffects reads the flag only once, when
 * it registers the effects.
 */
package org.zendetec.confluence_dimension_patch.client;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Camera;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.FogType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

import org.confluence.mod.util.OverworldUtils;
import org.joml.Matrix4f;
import org.zendetec.confluence_dimension_patch.CDPStartupConfigs;
import org.zendetec.confluence_dimension_patch.ConfluenceDimensionPatch;
import org.zendetec.confluence_dimension_patch.common.OtherWorld;

@EventBusSubscriber(modid = ConfluenceDimensionPatch.MOD_ID, value = Dist.CLIENT)
public final class CDPClientEvents {
    @SubscribeEvent
    public static void fmlClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread, since the setup event itself may
        // be handled off it.
        event.enqueueWork(() ->
                ItemProperties.register(
                        ConfluenceDimensionPatch.TERRARIUM.get(),
                        ConfluenceDimensionPatch.asResource("dimension"),
                        (item, level, living, seed) ->
                                level == null ? 0 : level.dimension() == OtherWorld.LEVEL ? 1 : 0
                )
        );
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        event.registerItem(new IClientItemExtensions() {
            @ParametersAreNonnullByDefault
            public HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack itemStack) {
                // Every entity and both hands get the same pose. The transformer in CDPArmPoses
                // then changes only the right arm, and only while the item is in use.
                return CDPArmPoses.TERRARIUM.getValue();
            }
        }, ConfluenceDimensionPatch.TERRARIUM);
    }

    @SubscribeEvent
    public static void viewport$ComputeFogColor(ViewportEvent.ComputeFogColor event) {
        // The config flag is checked first, so the camera and dimension lookups are skipped when
        // the feature is off. Unlike the fog-distance handler below, this one tints every fog
        // type, including water and lava.
        if (CDPStartupConfigs.enableTerrariaLikeWorldGeneration()
                && event.getCamera().getPosition().y < OverworldUtils.getCaveY()
                && event.getCamera().getEntity().level().dimension() == OtherWorld.LEVEL) {
            // These are RGB components in the range 0 to 1. A strong red with low green and blue
            // gives a dark red haze.
            event.setRed(0.5f);
            event.setGreen(0.1f);
            event.setBlue(0.1f);
        }
    }

    @SubscribeEvent
    public static void viewport$RenderFog(ViewportEvent.RenderFog event) {
        // FOG_TERRAIN together with FogType.NONE limits this to the normal terrain fog. Sky fog,
        // and fog seen from inside water, lava or powder snow, keep their vanilla distances.
        if (CDPStartupConfigs.enableTerrariaLikeWorldGeneration()
                && event.getMode() == FogRenderer.FogMode.FOG_TERRAIN
                && event.getType() == FogType.NONE
                && event.getCamera().getPosition().y < OverworldUtils.getCaveY()
                && event.getCamera().getEntity().level().dimension() == OtherWorld.LEVEL) {
            // Fog starts at the camera and reaches full strength 128 blocks away in every
            // direction. The renderer only applies these values when the event is cancelled.
            event.setNearPlaneDistance(0);
            event.setFarPlaneDistance(128);
            event.setFogShape(FogShape.SPHERE);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
        // With the flag off, nothing is registered for OtherWorld.EFFECTS here.
        if (CDPStartupConfigs.enableTerrariaLikeWorldGeneration()) {
            event.register(
                    OtherWorld.EFFECTS,
                    new DimensionSpecialEffects.OverworldEffects() {
                        // Returning true tells the renderer the sky was handled, so vanilla sky
                        // drawing is skipped below cave height. Above that height, false lets the
                        // OverworldEffects sky render normally. The level check keeps any other
                        // dimension that shares this effects id unaffected.
                        public boolean renderSky(ClientLevel level, int ticks, float partialTick, Matrix4f modelViewMatrix, Camera camera, Matrix4f projectionMatrix, boolean isFoggy, Runnable setupFog) {
                            return level.dimension() == OtherWorld.LEVEL && camera.getPosition().y < OverworldUtils.getCaveY();
                        }

                        public boolean renderClouds(ClientLevel level, int ticks, float partialTick, PoseStack poseStack, double camX, double camY, double camZ, Matrix4f modelViewMatrix, Matrix4f projectionMatrix) {
                            // Clouds follow the same rule. For example, with a cave Y of 0, a
                            // camera at y = -10 in the other world skips the clouds, while one at
                            // y = 5 sees them.
                            return camY < OverworldUtils.getCaveY() && level.dimension() == OtherWorld.LEVEL;
                        }

                        public boolean renderSnowAndRain(ClientLevel level, int ticks, float partialTick, LightTexture lightTexture, double camX, double camY, double camZ) {
                            // Rain and snow are suppressed under the same underground condition,
                            // so no precipitation is drawn in caves.
                            return camY < OverworldUtils.getCaveY() && level.dimension() == OtherWorld.LEVEL;
                        }
                    }
            );
        }
    }
}
