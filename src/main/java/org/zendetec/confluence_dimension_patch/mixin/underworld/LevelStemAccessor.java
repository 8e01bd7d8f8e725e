/*
 * Gives code a way to swap the dimension type holder of an existing LevelStem.
 */
package org.zendetec.confluence_dimension_patch.mixin.underworld;

import net.minecraft.core.Holder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LevelStem.class)
public interface LevelStemAccessor {
    @Mutable
    @Accessor
    void setType(Holder<DimensionType> type);
}
