// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Optional;
import net.minecraft.core.Vec3i;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;

public class RandomSpreadStructurePlacement extends StructurePlacement {
    /**
     * Reads only spacing, separation, salt and frequency; spread type, exclusion zone, locate
     * offset and reduction method, which Minecraft reads, are dropped.
     */
    public static final StructurePlacementType<RandomSpreadStructurePlacement> TYPE = () -> (registries, json) -> new RandomSpreadStructurePlacement(
            json.get("spacing").getAsInt(), json.get("separation").getAsInt(), json.get("salt").getAsInt(), json.has("frequency") ? json.get("frequency").getAsFloat() : 1);

    private final int spacing;
    private final int separation;

    public RandomSpreadStructurePlacement(int spacing, int separation, int salt, float frequency) {
        super(Vec3i.ZERO, FrequencyReductionMethod.DEFAULT, frequency, salt, Optional.empty());
        this.spacing = spacing;
        this.separation = separation;
    }

    @Override
    protected boolean isPlacementChunk(ChunkGeneratorStructureState structureState, int x, int z) {
        int regionX = Math.floorDiv(x, spacing);
        int regionZ = Math.floorDiv(z, spacing);
        RandomSource random = RandomSource.create(structureState.getLevelSeed() + regionX * 341873128712L + regionZ * 132897987541L + salt());
        return x == regionX * spacing + random.nextInt(spacing - separation) && z == regionZ * spacing + random.nextInt(spacing - separation);
    }

    @Override public StructurePlacementType<?> type() { return TYPE; }
}
