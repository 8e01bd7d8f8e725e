// Stand-in for the org.confluence.mod mod: its mixin into noise generators.
package org.confluence.mod.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import net.minecraft.world.level.biome.BiomeSource;
import org.confluence.mod.common.worldgen.BannedBiomeNoiseBasedChunkGenerator;
import org.confluence.mod.mixed.IInjectChunkGenerator;
import org.spongepowered.asm.mixin.injection.At;
import net.minecraft.world.level.levelgen.*;
import org.spongepowered.asm.mixin.*;

@Mixin(NoiseBasedChunkGenerator.class)
public abstract class NoiseBasedChunkGeneratorMixin implements IInjectChunkGenerator {
    @Unique
    private SurfaceRules.RuleSource confluence$overrideSurfaceRules;

    @ModifyExpressionValue(method = "buildSurface", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/levelgen/NoiseGeneratorSettings;surfaceRule()Lnet/minecraft/world/level/levelgen/SurfaceRules$RuleSource;"))
    private SurfaceRules.RuleSource confluence$overrideSurfaceRules(SurfaceRules.RuleSource original) {
        return confluence$overrideSurfaceRules != null ? confluence$overrideSurfaceRules : original;
    }

    @Override public SurfaceRules.RuleSource confluence$getOriginalSurfaceRules() { return ((NoiseBasedChunkGenerator) (Object) this).generatorSettings().value().surfaceRule(); }
    @Override public void confluence$setOverrideSurfaceRules(SurfaceRules.RuleSource source) { confluence$overrideSurfaceRules = source; }
    @Override public BiomeSource confluence$getGenerationBiomeSource() { return ((NoiseBasedChunkGenerator) (Object) this).getBiomeSource(); }

    @Override
    public BannedBiomeNoiseBasedChunkGenerator confluence$getBannedGenerator() {
        return (Object) this instanceof BannedBiomeNoiseBasedChunkGenerator banned ? banned : null;
    }
}
