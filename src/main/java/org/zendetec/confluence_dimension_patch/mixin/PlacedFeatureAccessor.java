/*
 * Exposes a setter for a placed feature's placement list; @Mutable lifts the field's final
 * modifier so the list can be replaced after the feature is built.
 */
package org.zendetec.confluence_dimension_patch.mixin;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PlacedFeature.class)
public interface PlacedFeatureAccessor {
    @Mutable
    @Accessor
    void setPlacement(List<PlacementModifier> placementModifiers);
}
