// Stand-in for Forge's mod loading: once per process, constructs the @Mod class and registers on the Forge bus
// each @Mod.EventBusSubscriber class for the running Dist, found by scanning the classes beside this one.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public final class ModLoader {
    static Dist dist;
    private static Object mod;

    public static synchronized Object load(Dist runningDist) throws Exception {
        if (mod != null) return mod;
        dist = runningDist;
        Path root = Paths.get(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            names = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.').replace('\\', '.')).collect(Collectors.toList());
        }
        List<Class<?>> modClasses = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (type.isAnnotationPresent(Mod.class)) modClasses.add(type);
            // Skips MOD-bus subscribers, which Forge registers on the mod's own event bus.
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE && Arrays.asList(subscriber.value()).contains(dist)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        if (modClasses.size() != 1) throw new IllegalStateException("Expected one @Mod class, found " + modClasses);
        mod = modClasses.get(0).getConstructor().newInstance();
        return mod;
    }

    private ModLoader() {}
}
