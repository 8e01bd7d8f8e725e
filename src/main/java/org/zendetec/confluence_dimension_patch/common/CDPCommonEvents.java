/*
 * Gives each player one terrarium on their first login while the common config's initial-terrarium
 * option is on. A flag in the player's persistent data keeps later logins from giving another.
 */
package org.zendetec.confluence_dimension_patch.common;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.zendetec.confluence_dimension_patch.ConfluenceDimensionPatch;

@EventBusSubscriber(modid = ConfluenceDimensionPatch.MOD_ID)
public final class CDPCommonEvents {
    /**
     * The flag key is the namespaced id confluence_dimension_patch:received_terrarium, used as a
     * plain string.
     */
    private static final String RECEIVED_TERRARIUM = ConfluenceDimensionPatch.asResource("received_terrarium").toString();

    @SubscribeEvent
    public static void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Marked in the player's persistent data, so that it is given once. While the config is off nothing is marked.
        CompoundTag data = event.getEntity().getPersistentData();
        if (CDPCommonConfigs.INITIAL_TERRARIUM.get() && !data.getBoolean(RECEIVED_TERRARIUM)) {
            data.putBoolean(RECEIVED_TERRARIUM, true);
            // The flag is set before the item is added, so it stays set whatever Inventory.add
            // returns.
            event.getEntity().getInventory().add(new ItemStack(ConfluenceDimensionPatch.TERRARIUM.get(), 1));
        }
    }
}
