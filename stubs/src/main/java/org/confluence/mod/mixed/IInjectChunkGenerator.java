// Stand-in for the org.confluence.mod mod: what it adds by mixin.
package org.confluence.mod.mixed;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.SurfaceRules;
import org.confluence.mod.common.worldgen.BannedBiomeNoiseBasedChunkGenerator;

public interface IInjectChunkGenerator {
    SurfaceRules.RuleSource confluence$getOriginalSurfaceRules();
    void confluence$setOverrideSurfaceRules(SurfaceRules.RuleSource source);
    BiomeSource confluence$getGenerationBiomeSource();
    BannedBiomeNoiseBasedChunkGenerator confluence$getBannedGenerator();
}
