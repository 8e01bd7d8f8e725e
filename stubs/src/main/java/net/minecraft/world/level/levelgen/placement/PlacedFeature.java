// Stand-in for Minecraft: the feature is left out.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import java.util.*;

public record PlacedFeature(List<PlacementModifier> placement) {
    public static final Codec<PlacedFeature> DIRECT_CODEC = (registries, json) -> {
        List<PlacementModifier> placement = new ArrayList<>();
        for (JsonElement modifier : json.getAsJsonObject().getAsJsonArray("placement")) {
            placement.add(PlacementModifier.CODEC.decode(registries, modifier));
        }
        return new PlacedFeature(placement);
    };

    /**
     * Minecraft chains modifiers the same way, but privately, then places the feature at each
     * result.
     */
    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos origin) {
        Stream<BlockPos> positions = Stream.of(origin);
        for (PlacementModifier modifier : placement) { positions = positions.flatMap(pos -> modifier.getPositions(context, random, pos)); }
        return positions;
    }
}
