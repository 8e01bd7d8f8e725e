// Stand-in for Minecraft: the structures are left out.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

public record StructureSet(StructurePlacement placement) {
    public static final Codec<StructureSet> DIRECT_CODEC = (registries, json) -> new StructureSet(StructurePlacement.CODEC.decode(registries, json.getAsJsonObject().get("placement")));
}
