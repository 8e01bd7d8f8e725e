// Stand-in for Minecraft: only consumed results here.
package net.minecraft.world;

public record InteractionResultHolder<T>(T object) {
    public static <T> InteractionResultHolder<T> consume(T object) { return new InteractionResultHolder<>(object); }
}
