// Stand-in for Minecraft 1.21.1's client main with NeoForge 21.1's loader.
package net.minecraft.client.main;

import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.spongepowered.asm.mixin.MixinEnvironment;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import org.objectweb.asm.*;

public final class Main {
    public static final Map<String, LoadedMod> MODS = new LinkedHashMap<>();

    public record LoadedMod(Object instance, ModContainer container, IEventBus bus) {
    }

    public static void main(String[] args) throws Exception {
        boot(Path.of(""));
        MinecraftServer server = new MinecraftServer(0);
        server.start();
        for (ServerLevel level : server.levels.values()) {
            System.out.println("Level " + level.dimension().location() + ", dimension type " + ((Holder.Reference<?>) level.dimensionTypeRegistration()).key().location()
                    + ", generator " + level.getChunkSource().getGenerator().getClass().getName() + "; its column at 0,0:");
            for (int top = level.getMinBuildHeight() + level.getHeight() - 1, y = top; y >= level.getMinBuildHeight(); y--) {
                BlockState state = level.getBlockState(new BlockPos(0, y, 0));
                if (y == level.getMinBuildHeight() || level.getBlockState(new BlockPos(0, y - 1, 0)) != state) {
                    System.out.println("  y " + y + " to " + top + ": " + state);
                    top = y - 1;
                }
            }
        }
    }

    // The loader's part: mods and subscribers found beside each META-INF/neoforge.mods.toml, configs in gameDir/config.
    public static void boot(Path gameDir) throws Exception {
        for (Path modsToml : ResourceManager.find("META-INF/neoforge.mods.toml")) {
            Map<String, List<String>> annotated = new HashMap<>();
            for (Path file : Files.walk(modsToml.getParent().getParent()).filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        annotated.computeIfAbsent(descriptor, key -> new ArrayList<>()).add(reader.getClassName().replace('/', '.'));
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
            for (String modClass : annotated.getOrDefault(Type.getDescriptor(Mod.class), List.of())) {
                Class<?> type = Class.forName(modClass);
                ModContainer container = new ModContainer(type.getAnnotation(Mod.class).value(), gameDir.resolve("config"));
                IEventBus bus = BusBuilder.builder().build();
                // Only a constructor taking exactly (IEventBus, ModContainer) is found; NeoForge
                // also accepts other orders and subsets of its allowed parameter types.
                MODS.put(type.getAnnotation(Mod.class).value(), new LoadedMod(type.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, container), container, bus));
                // Every @EventBusSubscriber class goes on both the mod bus and NeoForge.EVENT_BUS,
                // and its bus, modid and dist values are ignored; NeoForge reads them to pick one
                // bus.
                for (String subscriber : annotated.getOrDefault(Type.getDescriptor(EventBusSubscriber.class), List.of())) {
                    bus.register(Class.forName(subscriber));
                    NeoForge.EVENT_BUS.register(Class.forName(subscriber));
                }
            }
        }
        for (LoadedMod mod : MODS.values()) {
            for (Registry<?> registry : BuiltInRegistries.ALL) { mod.bus().post(new RegisterEvent(registry)); }
            // Queued setup work runs on this thread as soon as the event returns; NeoForge runs
            // enqueueWork tasks on the main thread after the parallel dispatch.
            mod.bus().post(new FMLClientSetupEvent()).work.forEach(Runnable::run);
            mod.bus().post(new RegisterClientExtensionsEvent());
            mod.bus().post(new RegisterDimensionSpecialEffectsEvent(DimensionSpecialEffects.EFFECTS));
        }
        MixinEnvironment.getCurrentEnvironment().audit();
    }
}
