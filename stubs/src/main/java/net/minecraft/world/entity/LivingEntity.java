// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    protected LivingEntity(Level level, double x, double y, double z) { super(level, x, y, z); }
    public abstract ItemStack getItemInHand(InteractionHand hand);
    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }

    public void releaseUsingItem() { useItem = ItemStack.EMPTY; }

    public void tick() {
        if (isUsingItem() && --useItemRemaining <= 0) {
            ItemStack used = useItem;
            useItem = ItemStack.EMPTY;
            // The returned stack is dropped here; Minecraft puts it back in the hand.
            used.getItem().finishUsingItem(used, level(), this);
        }
    }
}
