/*
 * Exposes a setter for a structure set's placement; @Mutable lifts the final modifier so a loaded
 * set's placement can be replaced in place.
 */
package org.zendetec.confluence_dimension_patch.mixin;

import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(StructureSet.class)
public interface StructureSetAccessor {
    @Mutable
    @Accessor
    void setPlacement(StructurePlacement placement);
}
