// Stand-in for Minecraft.
package com.mojang.logging.annotations;

public @interface MethodsReturnNonnullByDefault {
}
