/*
 * Hooks registry creation during data loading to attach onAdd callbacks that confine
 * confluence-namespace content to the otherworld. Placed features get a leading otherworld-only
 * filter, and structure sets get their placement wrapped. With Terraria-like generation on,
 * ash_hellstone is also moved into the underworld band, and the otherworld level stem is switched
 * to the Terraria dimension type.
 */
package org.zendetec.confluence_dimension_patch.mixin;

import com.google.common.collect.ImmutableList;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.neoforged.neoforge.registries.RegistryBuilder;

import org.confluence.mod.util.OverworldUtils;
import org.zendetec.confluence_dimension_patch.CDPStartupConfigs;
import org.zendetec.confluence_dimension_patch.common.OnlyInOtherworldPlacementFilter;
import org.zendetec.confluence_dimension_patch.common.OnlyInOtherworldStructurePlacement;
import org.zendetec.confluence_dimension_patch.common.OtherWorld;
import org.zendetec.confluence_dimension_patch.mixin.underworld.LevelStemAccessor;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RegistryDataLoader.RegistryData.class)
public abstract class RegistryDataLoader$RegistryDataMixin<T> {
    @Shadow
    @Final
    private ResourceKey<? extends Registry<T>> key;

    @Inject(
            method = "create",
            at = @At(value = "INVOKE", target = "Ljava/util/function/Consumer;accept(Ljava/lang/Object;)V")
    )
    private void modifyRegistry(CallbackInfoReturnable<Object> cir, @Local RegistryBuilder<T> builder) {
        if (Registries.PLACED_FEATURE.equals(key)) {
            builder.onAdd((registry, id, key, value) -> {
                // Here key is the lambda parameter, the entry's own key, which shadows the
                // registry key field; only entries in the confluence namespace are changed.
                if ("confluence".equals(key.location().getNamespace())) {
                    List<PlacementModifier> placement = ((PlacedFeature) value).placement();

                    ImmutableList.Builder<PlacementModifier> modifiers = ImmutableList.builder();
                    // Added first, so the filter sees the starting position before any of the
                    // feature's own modifiers run.
                    modifiers.add(OnlyInOtherworldPlacementFilter.INSTANCE);

                    if (CDPStartupConfigs.enableTerrariaLikeWorldGeneration() && "ash_hellstone".equals(key.location().getPath())) {
                        for (PlacementModifier element : placement) {
                            // Each HeightRangePlacement becomes a triangle range from the
                            // underworld Y to cave Y minus 1, with both anchors inclusive, which
                            // matches the half-open band of the underworld test; other modifiers
                            // keep their order.
                            modifiers.add(element instanceof HeightRangePlacement ? HeightRangePlacement.triangle(
                                    VerticalAnchor.absolute(OtherWorld.getUnderworldY()),
                                    VerticalAnchor.absolute(OverworldUtils.getCaveY() - 1)
                            ) : element);
                        }
                    } else {
                        // Every other confluence feature keeps its full modifier list behind the
                        // filter.
                        modifiers.addAll(placement);
                    }

                    ((PlacedFeatureAccessor) value).setPlacement(modifiers.build());
                }
            });
        } else if (Registries.STRUCTURE_SET.equals(key)) {
            // Wraps the original placement instead of replacing it, so its own settings stay
            // available inside the wrapper.
            builder.onAdd((registry, id, key, value) -> {
                if ("confluence".equals(key.location().getNamespace())) {
                    ((StructureSetAccessor) value).setPlacement(new OnlyInOtherworldStructurePlacement(((StructureSet) value).placement()));
                }
            });
        } else if (Registries.LEVEL_STEM.equals(key) && CDPStartupConfigs.enableTerrariaLikeWorldGeneration()) {
            // Registered only when Terraria-like generation is enabled at startup; otherwise level
            // stems load untouched.
            builder.onAdd((registry, id, key, value) -> {
                // Switches only when the stem's type is a reference whose owner is a registry
                // lookup, because that lookup resolves the Terraria type. A direct holder is left
                // as is, and getOrThrow fails loading if the Terraria type is not registered.
                if (OtherWorld.LEVEL_STEM.equals(key) && ((LevelStem) value).type() instanceof Holder.Reference<DimensionType> reference && reference.owner instanceof HolderLookup.RegistryLookup<DimensionType> lookup) {
                    ((LevelStemAccessor) value).setType(lookup.getOrThrow(OtherWorld.TERRARIA_DIMENSION_TYPE));
                }
            });
        }
    }
}
