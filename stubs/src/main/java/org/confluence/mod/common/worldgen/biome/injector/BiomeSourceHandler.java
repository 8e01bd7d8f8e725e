// Stand-in for the org.confluence.mod mod.
package org.confluence.mod.common.worldgen.biome.injector;

public class BiomeSourceHandler {
}
