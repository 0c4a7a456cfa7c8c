// Stand-in for Minecraft 1.20.1 (SavedData): world data, saved when dirty
package net.minecraft.world.level.saveddata;

import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;
    public abstract CompoundTag m_7176_(CompoundTag tag);
    public void m_77762_() { dirty = true; }
    /**
     * Writes the tag bare; Minecraft nests it under "data".
     */
    public void save(Path file) { if (!dirty) return; m_7176_(new CompoundTag()).write(file); dirty = false; }
}
