/*
 * Checks the terrarium on a started server. A first login gives exactly one while the config is
 * on, a repeat login gives nothing more, and with the config off a new player gets none. Holding
 * the item for the full duration moves the player to the top of the same column in the otherworld
 * and back again. On the client, the dimension item property and the arm pose react to the level
 * and to use. Players start holding the terrarium in the main hand.
 */
package org.zendetec.confluence_dimension_patch.common;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;
import net.minecraft.client.renderer.item.*;
import net.minecraft.server.level.*;
import org.zendetec.confluence_dimension_patch.*;

class TerrariumTest {
    private static long terrariums(ServerPlayer player) {
        // This counts stacks; since the item stacks to one, each stack is one terrarium.
        return player.getInventory().items.stream().filter(stack -> stack.is(ConfluenceDimensionPatch.TERRARIUM.get())).count();
    }

    /**
     * use starts the hold the way a click does, and each player tick advances the use by one tick.
     */
    private static void use(ServerPlayer player, int ticks) {
        player.getItemInHand(MAIN_HAND).getItem().use(player.level(), player, MAIN_HAND);
        for (int tick = 0; tick < ticks; tick++) {
            player.tick();
        }
    }

    @Test
    void theFirstLoginGivesOneTerrariumWhileTheConfigIsOn() throws Exception {
        MinecraftServer server = TestHost.server(false);
        assertEquals(1, terrariums(server.login("first")));
        // The second login of "first" finds the persistent flag already set and adds nothing.
        assertEquals(1, terrariums(server.login("first")));
        TestHost.configure(false, false);
        // The config is turned off before "second" logs in, so that player gets no item and no
        // flag.
        assertEquals(0, terrariums(server.login("second")));
    }

    @Test
    void usingItTakesThePlayerToOtherWorldAndBack() throws Exception {
        MinecraftServer server = TestHost.server(true);
        ServerPlayer player = server.login("traveller");
        // 39 ticks followed by a release is one short of USE_DURATION, so the player stays in the
        // overworld.
        use(player, 39);
        player.releaseUsingItem();
        player.tick();
        assertSame(server.getLevel(Level.OVERWORLD), player.level());
        use(player, 40);
        ServerLevel otherWorld = server.getLevel(OtherWorld.LEVEL);
        assertSame(otherWorld, player.level());
        // The player stands at x 0.5 in block column 0 and lands on that column's top height.
        assertEquals(0.5, player.getX());
        assertEquals(otherWorld.getHeight(null, 0, 0), player.getY());
        use(player, 40);
        assertSame(server.getLevel(Level.OVERWORLD), player.level());
    }

    @Test
    void theClientShowsItsDimensionAndPosesTheRightArmInUse() throws Exception {
        MinecraftServer server = TestHost.server(false);
        ServerPlayer player = server.login("watcher");
        ItemStack terrarium = player.getItemInHand(MAIN_HAND);
        ClampedItemPropertyFunction dimension = ItemProperties.getProperty(terrarium.getItem(), ConfluenceDimensionPatch.asResource("dimension"));
        // The property is 1 in the otherworld and 0 in the overworld, or when there is no level or
        // entity.
        assertEquals(1, dimension.unclampedCall(terrarium, new ClientLevel(server.getLevel(OtherWorld.LEVEL)), player, 0));
        assertEquals(0, dimension.unclampedCall(terrarium, new ClientLevel(server.getLevel(Level.OVERWORLD)), player, 0));
        assertEquals(0, dimension.unclampedCall(terrarium, null, null, 0));

        HumanoidModel model = new HumanoidModel();
        model.rightArmPose = model.leftArmPose = IClientItemExtensions.of(terrarium.getItem()).getArmPose(player, MAIN_HAND, terrarium);
        model.head.yRot = 0.3F;
        model.setupAnim(player);
        // Before use the right arm is not raised. After one tick of use it is raised to -1.8849558
        // rad, which is -0.6π, and its yaw is the head's 0.3 minus π/5. The left arm stays at
        // rest.
        assertEquals(0, model.rightArm.xRot);
        use(player, 1);
        model.setupAnim(player);
        assertEquals(-1.8849558F, model.rightArm.xRot);
        assertEquals(0.3F - (float) (Math.PI / 5), model.rightArm.yRot);
        assertEquals(0, model.leftArm.xRot + model.leftArm.yRot);
    }
}
