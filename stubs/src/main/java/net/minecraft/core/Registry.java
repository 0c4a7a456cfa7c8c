// Stand-in for Minecraft 1.20.1 (Registry): values by name, and each value's key
package net.minecraft.core;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final BiMap<ResourceLocation, T> values = HashBiMap.create();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    /**
     * Accepts a value at any time; Minecraft's registries throw once frozen.
     */
    public <V extends T> V register(ResourceLocation name, V value) { values.put(name, value); return value; }
    public T get(ResourceLocation name) { return values.get(name); }
    public ResourceLocation m_7981_(T value) { return values.inverse().get(value); }
    public Optional<ResourceKey<T>> m_7854_(T value) { return Optional.ofNullable(m_7981_(value)).map(name -> ResourceKey.m_135785_(key, name)); }
}
