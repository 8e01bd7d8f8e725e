// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.MapCodec;

public interface StructurePlacementType<SP extends StructurePlacement> {
    MapCodec<SP> codec();
}
