/*
 * Wraps another structure placement so that it yields structures only while the other world is
 * being generated. Offset, frequency, frequency reduction, salt, exclusion zone, locate position
 * and additional chunk restrictions are all forwarded to the delegate. The protected methods are
 * reached through the StructurePlacementAccessor interface, which the delegate object must
 * implement at runtime or the casts fail. The three chunk checks that take a structure state ask
 * inOtherworld first, and when it is false they return false without consulting the delegate.
 */
package org.zendetec.confluence_dimension_patch.common;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

import org.zendetec.confluence_dimension_patch.ConfluenceDimensionPatch;
import org.zendetec.confluence_dimension_patch.mixed.IDimensionAccessor;
import org.zendetec.confluence_dimension_patch.mixin.StructurePlacementAccessor;

public class OnlyInOtherworldStructurePlacement extends StructurePlacement {
    /**
     * Decodes a "delegate" object with the vanilla dispatch codec and wraps it, while encoding
     * unwraps it again. An example is "delegate": { "type": "minecraft:random_spread", ... } next
     * to this placement's own type id.
     */
    public static final MapCodec<OnlyInOtherworldStructurePlacement> CODEC =
            StructurePlacement.CODEC
                    .fieldOf("delegate")
                    .xmap(OnlyInOtherworldStructurePlacement::new, OnlyInOtherworldStructurePlacement::getDelegate);

    private final StructurePlacement delegate;

    public OnlyInOtherworldStructurePlacement(StructurePlacement delegate) {
        // No override in this class reads these super values; each one reads from the delegate
        // instead.
        super(Vec3i.ZERO, FrequencyReductionMethod.DEFAULT, 1.0F, 0, Optional.empty());
        this.delegate = delegate;
    }

    public StructurePlacement getDelegate() {
        return delegate;
    }

    @Override
    protected Vec3i locateOffset() {
        return ((StructurePlacementAccessor) delegate).callLocateOffset();
    }

    @Override
    protected FrequencyReductionMethod frequencyReductionMethod() {
        return ((StructurePlacementAccessor) delegate).callFrequencyReductionMethod();
    }

    @Override
    protected float frequency() {
        return ((StructurePlacementAccessor) delegate).callFrequency();
    }

    @Override
    protected int salt() {
        return ((StructurePlacementAccessor) delegate).callSalt();
    }

    @Override
    protected Optional<ExclusionZone> exclusionZone() {
        return ((StructurePlacementAccessor) delegate).callExclusionZone();
    }

    private static boolean inOtherworld(ChunkGeneratorStructureState structureState) {
        // The dimension is read from the structure state's RandomState through IDimensionAccessor,
        // because ChunkGeneratorStructureState carries no level to ask.
        return IDimensionAccessor.of(structureState.randomState()).cdp$isOtherworld();
    }

    @Override
    public boolean isStructureChunk(ChunkGeneratorStructureState structureState, int x, int z) {
        // Order matters here: outside the other world, && short-circuits, so the delegate is never
        // asked and no structure chunk is reported.
        return inOtherworld(structureState) && delegate.isStructureChunk(structureState, x, z);
    }

    @Override
    public boolean applyAdditionalChunkRestrictions(int regionX, int regionZ, long levelSeed) {
        // This call is forwarded without a guard because it receives no structure state to test
        // the dimension with.
        return delegate.applyAdditionalChunkRestrictions(regionX, regionZ, levelSeed);
    }

    @Override
    public boolean applyInteractionsWithOtherStructures(ChunkGeneratorStructureState structureState, int x, int z) {
        return inOtherworld(structureState) && delegate.applyInteractionsWithOtherStructures(structureState, x, z);
    }

    @Override
    protected boolean isPlacementChunk(ChunkGeneratorStructureState structureState, int x, int z) {
        // This check is guarded as well, so a false dimension check makes every overridden chunk
        // check false, whichever one is called.
        return inOtherworld(structureState) && ((StructurePlacementAccessor) delegate).callIsPlacementChunk(structureState, x, z);
    }

    @Override
    public BlockPos getLocatePos(ChunkPos chunkPos) {
        return delegate.getLocatePos(chunkPos);
    }

    @Override
    public StructurePlacementType<?> type() {
        return ConfluenceDimensionPatch.ONLY_IN_OTHERWORLD_STRUCTURE_PLACEMENT.get();
    }
}
