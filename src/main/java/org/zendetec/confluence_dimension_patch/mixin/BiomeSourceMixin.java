/*
 * Adds a per-instance otherworld flag to every biome source, so generation code can tell which
 * source belongs to the otherworld; it starts false and can only be set to true.
 */
package org.zendetec.confluence_dimension_patch.mixin;

import net.minecraft.world.level.biome.BiomeSource;

import org.zendetec.confluence_dimension_patch.mixed.IDimensionAccessor;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(BiomeSource.class)
public abstract class BiomeSourceMixin implements IDimensionAccessor {
    @Unique
    private boolean cdp$isOtherworld;

    @Override
    public void cdp$setIsOtherworld() {
        cdp$isOtherworld = true;
    }

    @Override
    public boolean cdp$isOtherworld() {
        return cdp$isOtherworld;
    }
}
