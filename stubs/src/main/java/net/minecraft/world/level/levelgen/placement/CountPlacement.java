// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.placement;

import java.util.Collections;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class CountPlacement extends PlacementModifier {
    /**
     * Plain integer count only; Minecraft's is an int provider sampled each call.
     */
    public static final PlacementModifierType<CountPlacement> TYPE = () -> (registries, json) -> new CountPlacement(json.get("count").getAsInt());
    private final int count;

    public CountPlacement(int count) { this.count = count; }
    @Override public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) { return Collections.nCopies(count, pos).stream(); }
    @Override public PlacementModifierType<?> type() { return TYPE; }
}
