// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
    /**
     * Trapezoids lose their plateau, every other type is read as uniform, and only absolute
     * anchors are read; Minecraft keeps plateaus and other height providers.
     */
    public static final PlacementModifierType<HeightRangePlacement> TYPE = () -> (registries, json) -> {
        JsonObject height = json.getAsJsonObject("height");
        return new HeightRangePlacement(height.getAsJsonObject("min_inclusive").get("absolute").getAsInt(),
                height.getAsJsonObject("max_inclusive").get("absolute").getAsInt(), height.get("type").getAsString().equals("minecraft:trapezoid"));
    };

    private final int min;
    private final int max;
    private final boolean triangle;

    private HeightRangePlacement(int min, int max, boolean triangle) {
        this.min = min;
        this.max = max;
        this.triangle = triangle;
    }

    public static HeightRangePlacement triangle(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new HeightRangePlacement(minInclusive.y(), maxInclusive.y(), true);
    }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        int range = max - min;
        int y = min + (triangle ? random.nextInt(range / 2 + 1) + random.nextInt(range - range / 2 + 1) : random.nextInt(range + 1));
        return Stream.of(new BlockPos(pos.getX(), y, pos.getZ()));
    }

    @Override public PlacementModifierType<?> type() { return TYPE; }
}
