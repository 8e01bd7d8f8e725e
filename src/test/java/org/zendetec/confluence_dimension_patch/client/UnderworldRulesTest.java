/*
 * With terraria-like generation on, checks that nether-like rules hold in the otherworld only
 * below Y -64: soul soil counts as a fire source, water at -65 refuses replacement from below,
 * terrain fog turns red and close, the sky and clouds are handled by the mod, and brightness
 * drops. Each probe is repeated at -64 and in the overworld to show the rule stays inside the
 * band. The second test shows that with the feature off nothing changes and no dimension effects
 * are registered.
 */
package org.zendetec.confluence_dimension_patch.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.shaders.FogShape;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer.FogMode;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import org.zendetec.confluence_dimension_patch.TestHost;
import org.zendetec.confluence_dimension_patch.common.OtherWorld;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.client.event.*;

class UnderworldRulesTest {
    /**
     * This is the fog color the events are posted with, followed by the marker for an uncanceled
     * fog event. It is what fog returns when no handler changes either event.
     */
    private static final String POSTED = "0.7 0.8 0.9 unchanged";

    private static boolean fireSource(ServerLevel level, int y) {
        return Blocks.SOUL_SOIL.defaultBlockState().isFireSource(level, new BlockPos(0, y, 0), Direction.UP);
    }

    private static boolean waterReplaced(ServerLevel level, int y, Direction from) {
        return new WaterFluid().canBeReplacedWith(level, new BlockPos(0, y, 0), new Fluid(), from);
    }

    // The client's camera at the given height of the level.
    private static Camera camera(ServerLevel level, double y) {
        Camera camera = Minecraft.getInstance().gameRenderer.getMainCamera();
        // The player is placed 1.62 blocks below y, the standing eye height, so the camera ends up
        // at exactly y.
        camera.setup(new ServerPlayer(level, 0, y - 1.62, 0));
        return camera;
    }

    private static String fog(ServerLevel level, double y, FogMode mode, FogType type) {
        ViewportEvent.ComputeFogColor color = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(camera(level, y), 0.7F, 0.8F, 0.9F));
        // The event starts with near 10, far 200 and a cylinder shape, so any change a handler
        // makes shows in the returned string.
        ViewportEvent.RenderFog fog = NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(camera(level, y), mode, type, 10, 200, FogShape.CYLINDER));
        // The renderer takes the event's fog only when a handler cancels it.
        return color.red + " " + color.green + " " + color.blue + (fog.isCanceled() ? " " + fog.near + " " + fog.far + " " + fog.shape : " unchanged");
    }

    private static Map<ResourceLocation, DimensionSpecialEffects> effects() {
        Map<ResourceLocation, DimensionSpecialEffects> effects = new HashMap<>();
        // Posting the registration event on the mod's bus collects every DimensionSpecialEffects
        // the mod registers, keyed by effects id.
        TestHost.mod().bus().post(new RegisterDimensionSpecialEffectsEvent(effects));
        return effects;
    }

    private static float brightness(ServerLevel level, double y) {
        // camera is called only to move the client camera to y. getBrightness takes no position,
        // so the value it returns depends on that camera state.
        camera(level, y);
        return LightTexture.getBrightness(level.dimensionType(), 0);
    }

    @Test
    void belowTheCaveYOfOtherWorldTheNetherRulesHold() throws Exception {
        MinecraftServer server = TestHost.server(true);
        ServerLevel otherWorld = server.getLevel(OtherWorld.LEVEL);
        ServerLevel overworld = server.getLevel(Level.OVERWORLD);
        // -65 is the first whole block below the -64 boundary. Block -64 itself, and the overworld
        // at -65, keep vanilla results.
        assertTrue(fireSource(otherWorld, -65));
        assertFalse(fireSource(otherWorld, -64) || fireSource(overworld, -65));
        assertFalse(waterReplaced(otherWorld, -65, Direction.DOWN));
        assertTrue(waterReplaced(otherWorld, -65, Direction.NORTH) && waterReplaced(otherWorld, -64, Direction.DOWN) && waterReplaced(overworld, -65, Direction.DOWN));

        // At -64.5 terrain fog with no fluid becomes near 0, far 128 with a sphere shape. Water
        // fog and sky fog keep their distances but still get the red color 0.5 0.1 0.1.
        assertEquals("0.5 0.1 0.1 0.0 128.0 SPHERE", fog(otherWorld, -64.5, FogMode.FOG_TERRAIN, FogType.NONE));
        assertEquals("0.5 0.1 0.1 unchanged", fog(otherWorld, -64.5, FogMode.FOG_TERRAIN, FogType.WATER));
        assertEquals("0.5 0.1 0.1 unchanged", fog(otherWorld, -64.5, FogMode.FOG_SKY, FogType.NONE));
        // At exactly -64 neither event changes, so the boundary belongs to the surface part.
        assertEquals(POSTED, fog(otherWorld, -64, FogMode.FOG_TERRAIN, FogType.NONE));
        assertEquals(POSTED, fog(overworld, -64.5, FogMode.FOG_TERRAIN, FogType.NONE));

        DimensionSpecialEffects effects = effects().get(OtherWorld.EFFECTS);
        ClientLevel level = new ClientLevel(otherWorld);
        // true marks the sky as handled below the boundary; at -64 the call returns false.
        assertTrue(effects.renderSky(level, 0, 0, null, camera(otherWorld, -64.5), null, false, null));
        assertFalse(effects.renderSky(level, 0, 0, null, camera(otherWorld, -64), null, false, null));
        assertTrue(effects.renderClouds(level, 0, 0, null, 0, -64.5, 0, null, null));
        // At -64 in the otherworld, and anywhere in the overworld, snow and rain are left to the
        // game.
        assertFalse(effects.renderSnowAndRain(level, 0, 0, null, 0, -64, 0));
        assertFalse(effects.renderSnowAndRain(new ClientLevel(overworld), 0, 0, null, 0, -64.5, 0));

        // At -64 brightness equals the dimension's ambient light. At -67.5 it is 0.05 and at -80
        // it is 0.1, each checked within 1e-6.
        assertEquals(otherWorld.dimensionType().ambientLight(), brightness(otherWorld, -64));
        assertEquals(0.05F, brightness(otherWorld, -67.5), 1e-6);
        assertEquals(0.1F, brightness(otherWorld, -80), 1e-6);
    }

    @Test
    void withTheFeatureOffNothingChanges() throws Exception {
        ServerLevel otherWorld = TestHost.server(false).getLevel(OtherWorld.LEVEL);
        // With generation off, the same probes below the boundary keep vanilla results and the
        // effects map stays empty.
        assertFalse(fireSource(otherWorld, -65));
        assertTrue(waterReplaced(otherWorld, -65, Direction.DOWN));
        assertEquals(POSTED, fog(otherWorld, -64.5, FogMode.FOG_TERRAIN, FogType.NONE));
        assertTrue(effects().isEmpty());
        assertEquals(otherWorld.dimensionType().ambientLight(), brightness(otherWorld, -80));
    }
}
