// Stand-in for Minecraft 1.20.1 (ResourceKey): a registry name, compared by value
package net.minecraft.resources;

import net.minecraft.core.Registry;

/**
 * Compared by value; Minecraft interns keys, so equal keys are one object.
 */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        return new ResourceKey<>(registryKey.location, location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(String name) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), new ResourceLocation("minecraft", name));
    }

    public ResourceLocation m_135782_() { return location; }
}
