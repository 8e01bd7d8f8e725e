// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;

public final class Blocks {
    public static final Block AIR = register("air", new Block());
    public static final Block STONE = register("stone", new Block());
    public static final Block DEEPSLATE = register("deepslate", new Block());
    public static final Block BEDROCK = register("bedrock", new Block());
    public static final Block DIRT = register("dirt", new Block());
    public static final Block GRASS_BLOCK = register("grass_block", new Block());
    public static final Block WATER = register("water", new Block());
    public static final Block LAVA = register("lava", new Block());
    public static final Block NETHERRACK = register("netherrack", new Block());
    public static final Block SOUL_SOIL = register("soul_soil", new Block());

    public static <B extends Block> B register(String id, B block) {
        BuiltInRegistries.BLOCK.register(id, block);
        return block;
    }
}
