// Stand-in for Minecraft 1.20.1 (BuiltinStructures): the game's structure keys
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BuiltinStructures {
    /**
     * Only stronghold here; the game has many.
     */
    public static final ResourceKey<Structure> f_209855_ = ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("minecraft", "stronghold"));
}
