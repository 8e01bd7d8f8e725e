// Stand-in for Minecraft with NeoForge.
package net.minecraft.resources;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import java.util.function.Consumer;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.neoforged.neoforge.registries.RegistryBuilder;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.dimension.*;

public final class RegistryDataLoader {
    public static final List<RegistryData<?>> REGISTRIES = List.of(
            new RegistryData<>(Registries.DIMENSION_TYPE, DimensionType.DIRECT_CODEC, builder -> {}),
            new RegistryData<>(Registries.BIOME, (registries, json) -> new Biome(), builder -> {}),
            new RegistryData<>(Registries.NOISE_SETTINGS, NoiseGeneratorSettings.DIRECT_CODEC, builder -> {}),
            new RegistryData<>(Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC, builder -> {}),
            new RegistryData<>(Registries.STRUCTURE_SET, StructureSet.DIRECT_CODEC, builder -> {}),
            new RegistryData<>(Registries.LEVEL_STEM, LevelStem.CODEC, builder -> {}));

    public static RegistryAccess load() throws Exception {
        RegistryAccess registries = new RegistryAccess();
        // Each registry is decoded with only the ones before it in REGISTRIES loaded, so entries
        // can name entries of earlier registries only; Minecraft's loader sets up all registries
        // before decoding.
        for (RegistryData<?> data : REGISTRIES) { registries.registries.put(data.key, data.load(registries)); }
        return registries;
    }

    public record RegistryData<T>(ResourceKey<? extends Registry<T>> key, Codec<T> elementCodec, Consumer<RegistryBuilder<T>> registryBuilderConsumer) {
        Registry<T> create() {
            RegistryBuilder<T> builder = new RegistryBuilder<>(key);
            registryBuilderConsumer.accept(builder);
            return builder.create();
        }

        Registry<T> load(RegistryAccess registries) throws Exception {
            Registry<T> registry = create();
            Map<String, Path> files = new TreeMap<>();
            for (Path data : ResourceManager.find("data")) {
                for (Path file : Files.walk(data).toList()) {
                    String[] path = data.relativize(file).toString().split("/", 2);
                    // Only json files directly in the registry folder match; Minecraft also reads
                    // subfolders and keeps them in the id.
                    if (path.length == 2 && path[1].matches(key.location().getPath() + "/[^/]+\\.json")) {
                        files.put(path[0] + ":" + path[1].substring(key.location().getPath().length() + 1, path[1].length() - 5), file);
                    }
                }
            }
            for (Map.Entry<String, Path> file : files.entrySet()) {
                registry.register(ResourceKey.create(key, ResourceLocation.parse(file.getKey())), elementCodec.decode(registries, JsonParser.parseString(Files.readString(file.getValue()))));
            }
            return registry;
        }
    }
}
