// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.util.Mth;
import net.minecraft.world.level.dimension.DimensionType;

public class LightTexture {
    public static float getBrightness(DimensionType dimensionType, int lightLevel) {
        // Rises linearly from ambientLight to 1; Minecraft first maps f = level/15 to f/(4-3f),
        // then lerps that toward 1 by ambientLight.
        return Mth.lerp(lightLevel / 15.0F, dimensionType.ambientLight(), 1.0F);
    }
}
