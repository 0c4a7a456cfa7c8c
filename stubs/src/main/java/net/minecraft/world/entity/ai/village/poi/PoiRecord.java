// Stand-in for Minecraft 1.20.1 (PoiRecord): a point of interest at a position
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public record PoiRecord(BlockPos pos, Holder<PoiType> m_218018_) {
}
