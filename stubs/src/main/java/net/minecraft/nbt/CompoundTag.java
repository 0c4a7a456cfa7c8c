// Stand-in for Minecraft 1.20.1 (CompoundTag): typed values, saved as JSON
package net.minecraft.nbt;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps values in a plain map and stores them as JSON text, whereas Minecraft writes binary NBT.
 */
public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public static CompoundTag read(Path file) {
        CompoundTag tag = new CompoundTag();
        try {
            tag.tags.putAll(new Gson().fromJson(Files.readString(file), Map.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return tag;
    }

    public void write(Path file) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new Gson().toJson(tags));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void m_128359_(String key, String value) { tags.put(key, value); }
    public String getString(String key) { return tags.get(key) instanceof String value ? value : ""; }
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(tags.get(key)); }
}
