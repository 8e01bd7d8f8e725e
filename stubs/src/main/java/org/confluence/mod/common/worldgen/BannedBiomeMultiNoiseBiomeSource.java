// Stand-in for the org.confluence.mod mod.
package org.confluence.mod.common.worldgen;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.*;

public class BannedBiomeMultiNoiseBiomeSource extends MultiNoiseBiomeSource {
    public BannedBiomeMultiNoiseBiomeSource(List<Holder<Biome>> biomes) { super(biomes); }
}
