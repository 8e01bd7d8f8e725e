// Stand-in for Minecraft: the main hand holds the first slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    protected Player(Level level, double x, double y, double z) { super(level, x, y, z); }
    public Inventory getInventory() { return inventory; }
    /**
     * The off hand is always empty here; Minecraft keeps a separate offhand slot.
     */
    @Override public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.items.get(0) : ItemStack.EMPTY; }
}
