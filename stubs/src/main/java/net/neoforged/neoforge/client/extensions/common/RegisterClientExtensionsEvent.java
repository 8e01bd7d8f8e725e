// Stand-in for NeoForge.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class RegisterClientExtensionsEvent extends Event {
    static final Map<Item, IClientItemExtensions> ITEMS = new HashMap<>();

    public void registerItem(IClientItemExtensions extensions, Supplier<?>... items) {
        // A second registration replaces the first; NeoForge rejects duplicates.
        for (Supplier<?> item : items) { ITEMS.put((Item) item.get(), extensions); }
    }
}
