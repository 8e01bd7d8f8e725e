// Stand-in for Minecraft 1.21.1.
package com.mojang.logging.annotations;

public @interface MethodsReturnNonnullByDefault {
}
