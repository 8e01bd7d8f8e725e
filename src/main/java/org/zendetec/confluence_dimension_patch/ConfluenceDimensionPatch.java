/*
 * Registers the mod's game content: an item, a placement modifier type, a structure placement
 * type, two chunk generator codecs and a biome source codec, each through a deferred register in
 * the mod namespace. The holders and static registrations run when the class loads, so the entries
 * are queued before the constructor runs. The constructor registers the startup and common configs
 * with the mod container, then attaches every deferred register to the mod event bus, which fills
 * the game registries. asResource builds the namespaced ids that the rest of the mod and its tests
 * look entries up by.
 */
package org.zendetec.confluence_dimension_patch;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.zendetec.confluence_dimension_patch.common.CDPCommonConfigs;
import org.zendetec.confluence_dimension_patch.common.OnlyInOtherworldPlacementFilter;
import org.zendetec.confluence_dimension_patch.common.OnlyInOtherworldStructurePlacement;
import org.zendetec.confluence_dimension_patch.common.TerrariumItem;
import org.zendetec.confluence_dimension_patch.common.worldgen.OtherWorldChunkGenerator;
import org.zendetec.confluence_dimension_patch.common.worldgen.StackedBiomeSource;
import org.zendetec.confluence_dimension_patch.common.worldgen.TerrariaUnderworldGenerator;

@Mod(ConfluenceDimensionPatch.MOD_ID)
public final class ConfluenceDimensionPatch {
    /**
     * Namespace of every id the registers create; the config files written for the tests carry the
     * same prefix.
     */
    public static final String MOD_ID = "confluence_dimension_patch";

    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MOD_ID);
    private static final DeferredRegister<PlacementModifierType<?>> PLACEMENT_MODIFIER_TYPES = DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, MOD_ID);
    private static final DeferredRegister<StructurePlacementType<?>> STRUCTURE_PLACEMENT_TYPES = DeferredRegister.create(Registries.STRUCTURE_PLACEMENT, MOD_ID);
    private static final DeferredRegister<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATORS = DeferredRegister.create(Registries.CHUNK_GENERATOR, MOD_ID);
    private static final DeferredRegister<MapCodec<? extends BiomeSource>> BIOME_SOURCES = DeferredRegister.create(Registries.BIOME_SOURCE, MOD_ID);

    /**
     * Each terrarium stack holds one item, so every terrarium in an inventory is a separate stack.
     */
    public static final DeferredHolder<Item, TerrariumItem> TERRARIUM = ITEMS.register("terrarium", () -> new TerrariumItem(new Item.Properties().stacksTo(1)));
    /**
     * The outer lambda is the register's supplier; the inner lambda is the PlacementModifierType
     * itself, whose one method returns the filter's codec.
     */
    public static final DeferredHolder<PlacementModifierType<?>, PlacementModifierType<OnlyInOtherworldPlacementFilter>> ONLY_IN_OTHERWORLD_PLACEMENT_FILTER =
            PLACEMENT_MODIFIER_TYPES.register("only_in_otherworld", () -> () -> OnlyInOtherworldPlacementFilter.CODEC);
    /**
     * This uses the same two-level lambda as above. The id "only_in_otherworld" is reused here,
     * but in a different registry, so the two entries do not clash.
     */
    public static final DeferredHolder<StructurePlacementType<?>, StructurePlacementType<OnlyInOtherworldStructurePlacement>> ONLY_IN_OTHERWORLD_STRUCTURE_PLACEMENT =
            STRUCTURE_PLACEMENT_TYPES.register("only_in_otherworld", () -> () -> OnlyInOtherworldStructurePlacement.CODEC);

    static {
        // Generators and the biome source are registered as codecs, with no holder kept in a
        // field; worldgen data finds them by these ids.
        CHUNK_GENERATORS.register("otherworld", () -> OtherWorldChunkGenerator.CODEC);
        CHUNK_GENERATORS.register("terraria_underworld", () -> TerrariaUnderworldGenerator.CODEC);
        BIOME_SOURCES.register("stacked", () -> StackedBiomeSource.CODEC);
    }

    /**
     * The configs are registered first, and then each deferred register is attached to the mod
     * bus. A register left unattached would never place its queued entries into the game registry.
     */
    public ConfluenceDimensionPatch(IEventBus modEventBus, ModContainer modContainer) {
        CDPStartupConfigs.register(modContainer);
        CDPCommonConfigs.register(modContainer);

        ITEMS.register(modEventBus);
        PLACEMENT_MODIFIER_TYPES.register(modEventBus);
        STRUCTURE_PLACEMENT_TYPES.register(modEventBus);
        CHUNK_GENERATORS.register(modEventBus);
        BIOME_SOURCES.register(modEventBus);
    }

    /**
     * For example, asResource("terrarium") gives confluence_dimension_patch:terrarium.
     */
    public static ResourceLocation asResource(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
