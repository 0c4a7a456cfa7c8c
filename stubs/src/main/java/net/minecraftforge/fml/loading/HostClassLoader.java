// Stand-in for Forge 47 (the launcher's class loader): the launcher's loader, through Mixin
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class HostClassLoader extends ClassLoader {
    /**
     * Only these prefixes pass through Mixin; the launcher picks classes by its game layer.
     */
    private static final List<String> HOSTED = List.of("net.minecraft.", "net.minecraftforge.", "com.mojang.", "com.prinedor.", "tallestegg.", "com.Thelnfamous1.");
    static HostClassLoader instance;

    static {
        ClassLoader.registerAsParallelCapable();
    }

    public HostClassLoader(ClassLoader parent) { super(parent); instance = this; }

    @Override protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("net.minecraftforge.fml.loading.") || HOSTED.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            if (MixinService.transformer == null) boot();
            try {
                byte[] bytes = MixinService.transformer.transformClassBytes(name, name, MixinService.bytes(name));
                if (bytes == null) throw new ClassNotFoundException(name);
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    /**
     * Gathers MixinConfigs lazily from every manifest this loader sees on first hosted load, not
     * during launcher startup.
     */
    private void boot() throws ClassNotFoundException {
        MixinBootstrap.init();
        try {
            for (URL url : Collections.list(getResources("META-INF/MANIFEST.MF"))) {
                try (InputStream in = url.openStream()) {
                    String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                    if (configs != null) for (String config : configs.split(",")) Mixins.addConfiguration(config.trim());
                }
            }
        } catch (IOException e) {
            throw new ClassNotFoundException("mixin configs", e);
        }
        MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
    }
}
