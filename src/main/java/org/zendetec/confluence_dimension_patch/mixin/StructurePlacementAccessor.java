/*
 * Invoker methods that call StructurePlacement's locate offset, frequency reduction method,
 * frequency, salt, exclusion zone and placement-chunk test on any placement cast to this
 * interface. Code outside the class can then read these settings from an existing placement or
 * reuse its test.
 */
package org.zendetec.confluence_dimension_patch.mixin;

import java.util.Optional;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(StructurePlacement.class)
public interface StructurePlacementAccessor {
    @Invoker
    Vec3i callLocateOffset();

    @Invoker
    StructurePlacement.FrequencyReductionMethod callFrequencyReductionMethod();

    @Invoker
    float callFrequency();

    @Invoker
    int callSalt();

    @Invoker
    Optional<StructurePlacement.ExclusionZone> callExclusionZone();

    @Invoker
    boolean callIsPlacementChunk(ChunkGeneratorStructureState state, int x, int z);
}
