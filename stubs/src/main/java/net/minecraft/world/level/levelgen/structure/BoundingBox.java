// Stand-in for Minecraft 1.20.1 (BoundingBox): a block box
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;

/**
 * Inverted bounds stay; the game's box sorts them.
 */
public record BoundingBox(int m_162395_, int m_162396_, int m_162398_, int m_162399_, int m_162400_, int m_162401_) {
    public boolean isInside(BlockPos pos) {
        return pos.m_123341_() >= m_162395_ && pos.m_123341_() <= m_162399_ && pos.m_123343_() >= m_162398_ && pos.m_123343_() <= m_162401_
                && pos.m_123342_() >= m_162396_ && pos.m_123342_() <= m_162400_;
    }
}
