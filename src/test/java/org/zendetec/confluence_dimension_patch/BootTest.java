/*
 * Boots the mod through TestHost and checks three things: the mod instance exists, both config
 * files were read with the values just written, and each holder or codec the mod registers is the
 * very object found under its id in the built-in registries. configure(true, false) turns
 * terraria-like generation on and the initial terrarium off, so the two config assertions expect
 * opposite values.
 */
package org.zendetec.confluence_dimension_patch;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import org.zendetec.confluence_dimension_patch.common.CDPCommonConfigs;
import org.zendetec.confluence_dimension_patch.common.worldgen.*;

class BootTest {
    @Test
    void bootConstructsTheModReadsItsConfigsAndFillsTheRegistries() throws Exception {
        TestHost.configure(true, false);
        assertInstanceOf(ConfluenceDimensionPatch.class, TestHost.mod().instance());
        assertTrue(CDPStartupConfigs.enableTerrariaLikeWorldGeneration());
        assertFalse(CDPCommonConfigs.INITIAL_TERRARIUM.get());

        // assertSame, rather than assertEquals, proves that the registry holds the holder's own
        // instance and not an equal object.
        assertSame(ConfluenceDimensionPatch.TERRARIUM.get(), BuiltInRegistries.ITEM.get(id("terrarium")));
        assertSame(ConfluenceDimensionPatch.ONLY_IN_OTHERWORLD_PLACEMENT_FILTER.get(), BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.get(id("only_in_otherworld")));
        assertSame(ConfluenceDimensionPatch.ONLY_IN_OTHERWORLD_STRUCTURE_PLACEMENT.get(), BuiltInRegistries.STRUCTURE_PLACEMENT.get(id("only_in_otherworld")));
        assertSame(OtherWorldChunkGenerator.CODEC, BuiltInRegistries.CHUNK_GENERATOR.get(id("otherworld")));
        assertSame(TerrariaUnderworldGenerator.CODEC, BuiltInRegistries.CHUNK_GENERATOR.get(id("terraria_underworld")));
        assertSame(StackedBiomeSource.CODEC, BuiltInRegistries.BIOME_SOURCE.get(id("stacked")));
    }

    private static ResourceLocation id(String path) {
        return ConfluenceDimensionPatch.asResource(path);
    }
}
