// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.core.*;

public abstract class StructurePlacement {
    public static final Codec<StructurePlacement> CODEC = BuiltInRegistries.STRUCTURE_PLACEMENT.dispatch(StructurePlacementType::codec);
    private final Vec3i locateOffset;
    private final FrequencyReductionMethod frequencyReductionMethod;
    private final float frequency;
    private final int salt;
    private final Optional<ExclusionZone> exclusionZone;

    protected StructurePlacement(Vec3i locateOffset, FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt, Optional<ExclusionZone> exclusionZone) {
        this.locateOffset = locateOffset;
        this.frequencyReductionMethod = frequencyReductionMethod;
        this.frequency = frequency;
        this.salt = salt;
        this.exclusionZone = exclusionZone;
    }

    protected Vec3i locateOffset() { return locateOffset; }
    protected FrequencyReductionMethod frequencyReductionMethod() { return frequencyReductionMethod; }
    protected float frequency() { return frequency; }
    protected int salt() { return salt; }
    protected Optional<ExclusionZone> exclusionZone() { return exclusionZone; }

    public boolean isStructureChunk(ChunkGeneratorStructureState structureState, int x, int z) {
        return isPlacementChunk(structureState, x, z) && applyAdditionalChunkRestrictions(x, z, structureState.getLevelSeed())
                && applyInteractionsWithOtherStructures(structureState, x, z);
    }

    public boolean applyAdditionalChunkRestrictions(int regionX, int regionZ, long levelSeed) {
        // Draws a float even at frequency 1, which Minecraft skips, and ignores the reduction
        // method's own seeding.
        return RandomSource.create(levelSeed ^ salt() ^ regionX * 341873128712L ^ regionZ * 132897987541L).nextFloat() < frequency();
    }

    // Plainly, only the chunk itself is checked.
    public boolean applyInteractionsWithOtherStructures(ChunkGeneratorStructureState structureState, int x, int z) {
        return exclusionZone().map(zone -> !zone.otherSet().value().placement().isStructureChunk(structureState, x, z)).orElse(true);
    }

    protected abstract boolean isPlacementChunk(ChunkGeneratorStructureState structureState, int x, int z);
    public BlockPos getLocatePos(ChunkPos chunkPos) { return new BlockPos(chunkPos.getMinBlockX(), 0, chunkPos.getMinBlockZ()).offset(locateOffset()); }
    public abstract StructurePlacementType<?> type();

    /**
     * Only DEFAULT; Minecraft also has three legacy methods.
     */
    public enum FrequencyReductionMethod { DEFAULT }

    /**
     * chunkCount is never read; Minecraft forbids placement within that many chunks of the other
     * set.
     */
    public record ExclusionZone(Holder<StructureSet> otherSet, int chunkCount) {
    }
}
