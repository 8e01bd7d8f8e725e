// Stand-in for Minecraft.
package net.minecraft;

import java.util.concurrent.*;
import java.util.function.Supplier;

public final class Util {
    /**
     * The JVM's common pool here, not Minecraft's own worker pool.
     */
    public static ExecutorService backgroundExecutor() { return ForkJoinPool.commonPool(); }

    public static <T> Supplier<T> wrapThreadWithTaskName(String name, Supplier<T> task) {
        return () -> {
            String previous = Thread.currentThread().getName();
            Thread.currentThread().setName(name);
            try {
                return task.get();
            } finally { Thread.currentThread().setName(previous); }
        };
    }
}
