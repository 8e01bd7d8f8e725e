// Stand-in for the org.confluence.mod mod: what it adds by mixin.
package org.confluence.mod.mixed;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import org.confluence.mod.common.worldgen.BannedBiomeMultiNoiseBiomeSource;
import org.confluence.mod.common.worldgen.biome.injector.BiomeSourceHandler;

public interface IInjectBiomeSource {
    void confluence$setHandler(BiomeSourceHandler handler);
    BiomeSourceHandler confluence$getHandler();
    Pair<Holder<Biome>, Holder<Biome>> confluence$getBiomePair();
    default List<Holder<Biome>> confluence$getJungleBiomes() { return List.of(); }
    BannedBiomeMultiNoiseBiomeSource confluence$getBannedBiomeSource();
}
