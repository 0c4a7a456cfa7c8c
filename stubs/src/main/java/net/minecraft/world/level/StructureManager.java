// Stand-in for Minecraft 1.20.1 (StructureManager): a level's structure starts
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
    private final List<StructureStart> starts = new ArrayList<>();
    public void setStartForStructure(StructureStart start) { starts.add(start); }

    public Map<Structure, LongSet> m_220522_(BlockPos pos) {
        Map<Structure, LongSet> found = new HashMap<>();
        int chunkX = pos.m_123341_() >> 4, chunkZ = pos.m_123343_() >> 4;
        for (StructureStart start : starts) {
            BoundingBox box = start.m_73601_();
            if (box.m_162395_() >> 4 <= chunkX && box.m_162399_() >> 4 >= chunkX && box.m_162398_() >> 4 <= chunkZ && box.m_162401_() >> 4 >= chunkZ) {
                // The chunk x goes in the high 32 bits here, while Minecraft's ChunkPos.asLong
                // puts x in the low 32 bits.
                found.computeIfAbsent(start.structure(), s -> new LongOpenHashSet()).add((long) (box.m_162395_() >> 4) << 32 | (box.m_162398_() >> 4) & 0xFFFFFFFFL);
            }
        }
        return found;
    }

    public StructureStart m_220494_(BlockPos pos, Structure structure) {
        return starts.stream().filter(start -> start.structure() == structure && start.m_73601_().isInside(pos)).findFirst().orElse(StructureStart.INVALID_START);
    }
}
