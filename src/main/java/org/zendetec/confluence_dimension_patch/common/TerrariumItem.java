/*
 * Teleports a server player between the overworld and the otherworld once the item's use
 * completes. use starts the hold. After getUseDuration ticks the game calls finishUsingItem, which
 * picks the target level, reads its top motion-blocking height at the player's block column and
 * teleports the player there. The stack is returned unchanged, so the item is kept.
 */
package org.zendetec.confluence_dimension_patch.common;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Held in use for its use duration, it takes the player from OtherWorld to the overworld, and from any other level to
 * OtherWorld, onto the top block at the same x and z.
 */
public class TerrariumItem extends Item {
    /**
     * These are the ticks the item must be held. Releasing after 39 ticks does not teleport;
     * holding for 40 does.
     */
    private static final int USE_DURATION = 40;

    public TerrariumItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Starting use is what leads the game to call finishUsingItem after USE_DURATION ticks.
        // Releasing earlier ends the use without that call.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return USE_DURATION;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Only the server side with a server player teleports; on the client the stack is returned
        // and nothing else happens.
        if (level instanceof ServerLevel serverLevel && entity instanceof ServerPlayer player) {
            // Any level other than the otherworld, including the nether or the end, sends the
            // player to the otherworld.
            ServerLevel target = serverLevel.getServer().getLevel(level.dimension() == OtherWorld.LEVEL ? Level.OVERWORLD : OtherWorld.LEVEL);
            // Reading the height generates the target chunk when it does not exist yet.
            int y = target.getHeight(Heightmap.Types.MOTION_BLOCKING, player.blockPosition().getX(), player.blockPosition().getZ());
            // x and z keep the exact coordinates, while y comes from the integer block column. For
            // example, a player at x 0.5 lands on the top of column 0, with yaw and pitch reset to
            // 0.
            player.teleportTo(target, player.getX(), y, player.getZ(), 0, 0);
        }
        return stack;
    }
}
