// Stand-in for Forge 47 (ModLoader): constructs and registers the mods
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    private static boolean loaded;

    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                List<Path> classes;
                try (Stream<Path> files = Files.walk(Path.of(modsToml.toURI()).getParent().getParent())) {
                    classes = files.filter(file -> file.toString().endsWith(".class")).toList();
                }
                for (Path file : classes) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                        String name = node.name.replace('/', '.');
                        // Builds the mod with its public no-arg constructor, without Forge's mod
                        // container or lifecycle events.
                        if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) Class.forName(name, true, loader).getConstructor().newInstance();
                        // Registers static listeners on the Forge bus regardless of the bus
                        // setting.
                        if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) MinecraftForge.EVENT_BUS.register(Class.forName(name, true, loader));
                    }
                }
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }
}
