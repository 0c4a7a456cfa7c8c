// Stand-in for Minecraft 1.20.1 (DimensionDataStorage): a level's saved data files
package net.minecraft.world.level.storage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Path folder;
    public DimensionDataStorage(Path folder) { this.folder = folder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> factory, String name) {
        // load gets the whole tag; Minecraft passes it only the "data" entry.
        return (T) cache.computeIfAbsent(name, n -> Files.exists(file(n)) ? load.apply(CompoundTag.read(file(n))) : factory.get());
    }

    public void save() { cache.forEach((name, data) -> data.save(file(name))); }
    private Path file(String name) { return folder.resolve(name + ".dat"); }
}
