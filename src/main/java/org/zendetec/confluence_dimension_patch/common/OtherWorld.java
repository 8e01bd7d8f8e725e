/*
 * Holds the resource keys that name the otherworld level, its level stem, its two dimension types
 * and its effects id, and computes where the underworld band begins. The class only has static
 * members and cannot be instantiated.
 */
package org.zendetec.confluence_dimension_patch.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

import org.confluence.mod.util.OverworldUtils;
import org.zendetec.confluence_dimension_patch.ConfluenceDimensionPatch;

/**
 * The dimension the Confluence content is moved to. The terraria dimension type reaches down to getUnderworldY().
 */
public final class OtherWorld {
    public static final ResourceKey<Level> LEVEL = ResourceKey.create(Registries.DIMENSION, ConfluenceDimensionPatch.asResource("otherworld"));
    /**
     * The level stem, the default dimension type and the effects id all reuse LEVEL's location, so
     * one id, confluence_dimension_patch:otherworld, matches across those registries. Only the
     * terraria type has its own path.
     */
    public static final ResourceKey<LevelStem> LEVEL_STEM = ResourceKey.create(Registries.LEVEL_STEM, LEVEL.location());
    public static final ResourceKey<DimensionType> DIMENSION_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE, LEVEL.location());
    public static final ResourceKey<DimensionType> TERRARIA_DIMENSION_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE, ConfluenceDimensionPatch.asResource("otherworld_terraria"));
    public static final ResourceLocation EFFECTS = LEVEL.location();

    private OtherWorld() {
    }

    // The band is getUnderworldGenerationHeight() blocks tall and ends just below the cave Y.
    public static int getUnderworldY() {
        // For example, if getCaveY() were -64 and the generation height 128, the band would begin
        // at -192 and its top block would be -65.
        return OverworldUtils.getCaveY() - OverworldUtils.getUnderworldGenerationHeight();
    }
}
