// Stand-in for Minecraft: the infiniburn tags differ here by soul soil.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;

public final class BlockTags {
    public static final TagKey<Block> INFINIBURN_OVERWORLD = new TagKey<>(ResourceLocation.parse("infiniburn_overworld"), Set.of(Blocks.NETHERRACK));
    public static final TagKey<Block> INFINIBURN_NETHER = new TagKey<>(ResourceLocation.parse("infiniburn_nether"), Set.of(Blocks.NETHERRACK, Blocks.SOUL_SOIL));

    public static TagKey<Block> byName(String name) { return name.equals("#" + INFINIBURN_NETHER.location()) ? INFINIBURN_NETHER : INFINIBURN_OVERWORLD; }
}
