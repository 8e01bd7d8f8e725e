// Stand-in for Minecraft.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.nio.file.*;
import java.util.*;

public final class ResourceManager {
    /**
     * This stub scans the class path, while Minecraft's ResourceManager is an interface without
     * this method.
     */
    public static List<Path> find(String name) throws Exception {
        List<Path> found = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(name))) {
            try {
                if (url.getProtocol().equals("jar")) { FileSystems.newFileSystem(url.toURI(), Map.of()); }
            } catch (FileSystemAlreadyExistsException opened) {
                // by an earlier call
            }
            found.add(Path.of(url.toURI()));
        }
        return found;
    }
}
