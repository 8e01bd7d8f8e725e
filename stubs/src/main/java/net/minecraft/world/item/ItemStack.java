// Stand-in for Minecraft.
package net.minecraft.world.item;

public record ItemStack(Item getItem, int getCount) {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /**
     * Count is ignored; Minecraft also treats a count of zero as empty.
     */
    public boolean isEmpty() { return getItem == null; }
    public boolean is(Item item) { return getItem == item; }
}
