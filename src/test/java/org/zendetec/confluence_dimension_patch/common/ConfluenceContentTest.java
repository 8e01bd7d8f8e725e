/*
 * Checks how Confluence content is confined to the otherworld. Confluence placed features get the
 * only_in_otherworld modifier first and yield no positions in the overworld, while vanilla
 * features are untouched. With terraria-like generation on, height ranges are dropped or remapped
 * into the underworld band. Confluence structure sets are wrapped so they keep the delegate's salt
 * and grid but never place in the overworld. OverworldUtils answers with the otherworld keys, and
 * the chunk generator and stacked biome source answer Confluence's injected accessors through
 * their surface parts.
 */
package org.zendetec.confluence_dimension_patch.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.data.worldgen.SurfaceRuleData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import org.confluence.mod.common.worldgen.biome.injector.BiomeSourceHandler;
import org.confluence.mod.util.OverworldUtils;
import org.junit.jupiter.api.Test;
import org.zendetec.confluence_dimension_patch.TestHost;
import org.zendetec.confluence_dimension_patch.mixin.StructurePlacementAccessor;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.placement.*;
import org.confluence.mod.mixed.*;
import org.zendetec.confluence_dimension_patch.common.worldgen.*;

class ConfluenceContentTest {
    /**
     * The lookup goes through the server's registry access, so it sees the features as the loaded
     * server holds them.
     */
    private static PlacedFeature feature(MinecraftServer server, String id) {
        return server.registries.registryOrThrow(Registries.PLACED_FEATURE).get(ResourceLocation.parse(id));
    }

    private static List<Integer> heights(MinecraftServer server, String id, ServerLevel level) {
        // Seed 0 and the origin make the positions repeatable, so the counts 4 and 8 below hold
        // between runs.
        return feature(server, id).getPositions(new PlacementContext(level), RandomSource.create(0), new BlockPos(0, 0, 0)).map(BlockPos::getY).toList();
    }

    private static List<String> modifiers(MinecraftServer server, String id) {
        // Lists the path of each modifier's type id in order, which is how the tests see that the
        // filter comes first.
        return feature(server, id).placement().stream().map(modifier -> BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getKey(modifier.type()).getPath()).toList();
    }

    @Test
    void confluencePlacedFeaturesPlaceOnlyInOtherWorld() throws Exception {
        MinecraftServer server = TestHost.server(false);
        // With generation off, hellstone keeps count and height_range behind the filter, while
        // vanilla iron ore gets no filter.
        assertEquals(List.of("only_in_otherworld", "count", "height_range"), modifiers(server, "confluence:ash_hellstone"));
        assertEquals(List.of("count"), modifiers(server, "minecraft:ore_iron"));
        assertTrue(heights(server, "confluence:ash_hellstone", server.getLevel(Level.OVERWORLD)).isEmpty());
        assertEquals(4, heights(server, "minecraft:ore_iron", server.getLevel(Level.OVERWORLD)).size());
        List<Integer> heights = heights(server, "confluence:ash_hellstone", server.getLevel(OtherWorld.LEVEL));
        // All eight positions lie between -48 and 16.
        assertTrue(heights.size() == 8 && heights.stream().allMatch(y -> y >= -48 && y <= 16), heights.toString());

        server = TestHost.server(true);
        // With generation on, tin ore loses its height_range, and hellstone positions fall between
        // getUnderworldY() and -65, inside the band.
        assertEquals(List.of("only_in_otherworld", "count"), modifiers(server, "confluence:tin_ore"));
        heights = heights(server, "confluence:ash_hellstone", server.getLevel(OtherWorld.LEVEL));
        assertTrue(heights.size() == 8 && heights.stream().allMatch(y -> y >= OtherWorld.getUnderworldY() && y <= -65), heights.toString());
    }

    @Test
    void confluenceStructureSetsPlaceOnlyInOtherWorldWithTheirOwnSpacing() throws Exception {
        MinecraftServer server = TestHost.server(false);
        StructurePlacement placement = server.registries.registryOrThrow(Registries.STRUCTURE_SET).get(ResourceLocation.parse("confluence:sky_islands")).placement();
        StructurePlacement delegate = ((OnlyInOtherworldStructurePlacement) placement).getDelegate();
        // The wrapper reports the delegate's salt, so both use the same random spacing grid.
        assertEquals(((StructurePlacementAccessor) delegate).callSalt(), ((StructurePlacementAccessor) placement).callSalt());
        assertEquals(delegate.getLocatePos(new ChunkPos(3, 5)).getX(), placement.getLocatePos(new ChunkPos(3, 5)).getX());
        ChunkGeneratorStructureState otherWorld = server.getLevel(OtherWorld.LEVEL).getChunkSource().getGeneratorState();
        ChunkGeneratorStructureState overworld = server.getLevel(Level.OVERWORLD).getChunkSource().getGeneratorState();
        int found = 0;
        // i walks a 36 by 36 square of chunks as x = i % 36 and z = i / 36; for example, i 40
        // gives chunk (4, 1).
        for (int i = 0; i < 36 * 36; i++) {
            assertEquals(delegate.isStructureChunk(otherWorld, i % 36, i / 36), placement.isStructureChunk(otherWorld, i % 36, i / 36));
            assertFalse(placement.isStructureChunk(overworld, i % 36, i / 36));
            found += placement.isStructureChunk(otherWorld, i % 36, i / 36) ? 1 : 0;
        }
        // The square holds nine structure chunks for the otherworld and none for the overworld.
        assertEquals(9, found);
    }

    @Test
    void confluencesQuestionsAreAnsweredForOtherWorld() throws Exception {
        TestHost.configure(false, true);
        // With generation off, the dimension and dimension type are the otherworld's. The
        // underworld stays Confluence's own UNDERWORLD level with type confluence:underworld, and
        // no otherworld Y counts as underworld.
        assertEquals(List.of(OtherWorld.LEVEL, OtherWorld.DIMENSION_TYPE, OverworldUtils.UNDERWORLD, "confluence:underworld"),
                List.of(OverworldUtils.dimension(), OverworldUtils.dimensionType(), OverworldUtils.underworld(), OverworldUtils.underworldType().location().toString()));
        assertFalse(OverworldUtils.inUnderworld(OtherWorld.LEVEL, -100));
        TestHost.configure(true, true);
        // With generation on, the otherworld is both the dimension and the underworld, and both
        // answers use the terraria dimension type.
        assertEquals(List.of(OtherWorld.LEVEL, OtherWorld.TERRARIA_DIMENSION_TYPE, OtherWorld.LEVEL, OtherWorld.TERRARIA_DIMENSION_TYPE),
                List.of(OverworldUtils.dimension(), OverworldUtils.dimensionType(), OverworldUtils.underworld(), OverworldUtils.underworldType()));
        // The band includes getUnderworldY() and excludes -64: -64.5 is inside, while -64 and half
        // a block below the floor are outside.
        assertTrue(OverworldUtils.inUnderworld(OtherWorld.LEVEL, OtherWorld.getUnderworldY()) && OverworldUtils.inUnderworld(OtherWorld.LEVEL, -64.5));
        assertFalse(OverworldUtils.inUnderworld(OtherWorld.LEVEL, OtherWorld.getUnderworldY() - 0.5) || OverworldUtils.inUnderworld(OtherWorld.LEVEL, -64));
        // Confluence's own underworld level counts at any Y, while the overworld does not count,
        // as the check at -100 shows.
        assertTrue(OverworldUtils.inUnderworld(OverworldUtils.UNDERWORLD, 100));
        assertFalse(OverworldUtils.inUnderworld(Level.OVERWORLD, -100));
    }

    @Test
    void confluencesInjectionsAreAnsweredThroughTheSurface() throws Exception {
        MinecraftServer server = TestHost.server(false);
        OtherWorldChunkGenerator generator = (OtherWorldChunkGenerator) server.getLevel(OtherWorld.LEVEL).getChunkSource().getGenerator();
        IInjectChunkGenerator surface = (IInjectChunkGenerator) generator.surface();
        // With generation off, the original surface rules are the surface generator's own, the
        // biome source is the surface's, and there is no banned generator.
        assertSame(surface.confluence$getOriginalSurfaceRules(), generator.confluence$getOriginalSurfaceRules());
        assertSame(generator.surface().getBiomeSource(), generator.confluence$getGenerationBiomeSource());
        assertNull(generator.confluence$getBannedGenerator());
        TestHost.configure(true, true);
        // After generation is turned on, the same generator instance returns overworld-like rules
        // built with (true, false, false), which differ from the surface's. So the answer follows
        // the config at call time.
        assertEquals(SurfaceRuleData.overworldLike(true, false, false), generator.confluence$getOriginalSurfaceRules());
        assertNotEquals(surface.confluence$getOriginalSurfaceRules(), generator.confluence$getOriginalSurfaceRules());

        StackedBiomeSource stacked = (StackedBiomeSource) generator.getBiomeSource();
        IInjectBiomeSource surfaceSource = (IInjectBiomeSource) stacked.surface();
        BiomeSourceHandler handler = new BiomeSourceHandler();
        // The handler is stored on the stacked source only, and the surface keeps null. The biome
        // pair, jungle biomes and banned source are read from the surface.
        stacked.confluence$setHandler(handler);
        assertSame(handler, stacked.confluence$getHandler());
        assertNull(surfaceSource.confluence$getHandler());
        assertEquals(surfaceSource.confluence$getBiomePair(), stacked.confluence$getBiomePair());
        assertEquals(surfaceSource.confluence$getJungleBiomes(), stacked.confluence$getJungleBiomes());
        assertSame(surfaceSource.confluence$getBannedBiomeSource(), stacked.confluence$getBannedBiomeSource());
    }
}
