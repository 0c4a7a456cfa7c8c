// Stand-in for Minecraft 1.20.1 (StructureStart): a placed structure and its box
package net.minecraft.world.level.levelgen.structure;

public record StructureStart(Structure structure, BoundingBox m_73601_) {
    public static final StructureStart INVALID_START = new StructureStart(null, null);
    public boolean m_73603_() { return structure != null; }
}
