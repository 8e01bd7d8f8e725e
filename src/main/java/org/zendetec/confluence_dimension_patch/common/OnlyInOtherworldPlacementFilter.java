/*
 * A placement filter that lets a feature place only when generation happens in the
 * OtherWorld.LEVEL dimension. It is a stateless singleton, so its unit codec writes no fields and
 * always decodes to INSTANCE. type() ties it to the modifier type registered in
 * ConfluenceDimensionPatch.
 */
package org.zendetec.confluence_dimension_patch.common;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementFilter;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

import org.zendetec.confluence_dimension_patch.ConfluenceDimensionPatch;

public class OnlyInOtherworldPlacementFilter extends PlacementFilter {
    public static final OnlyInOtherworldPlacementFilter INSTANCE = new OnlyInOtherworldPlacementFilter();
    public static final MapCodec<OnlyInOtherworldPlacementFilter> CODEC = MapCodec.unit(INSTANCE);

    private OnlyInOtherworldPlacementFilter() {
    }

    @Override
    protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) {
        // The first getLevel() yields the WorldGenLevel, and its own getLevel() gives the
        // ServerLevel whose dimension key is compared.
        return context.getLevel().getLevel().dimension() == OtherWorld.LEVEL;
    }

    @Override
    public PlacementModifierType<?> type() {
        return ConfluenceDimensionPatch.ONLY_IN_OTHERWORLD_PLACEMENT_FILTER.get();
    }
}
