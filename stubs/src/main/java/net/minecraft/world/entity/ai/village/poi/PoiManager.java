// Stand-in for Minecraft 1.20.1 (PoiManager): a level's points of interest
package net.minecraft.world.entity.ai.village.poi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public class PoiManager {
    public enum Occupancy { ANY }
    private final List<PoiRecord> records = new ArrayList<>();
    public void add(BlockPos pos, PoiType type) { records.add(new PoiRecord(pos, () -> type)); }

    /**
     * Occupancy is ignored here, while Minecraft filters records by it.
     */
    public Stream<PoiRecord> m_27181_(Predicate<Holder<PoiType>> typePredicate, BlockPos pos, int radius, Occupancy occupancy) {
        return records.stream().filter(record -> typePredicate.test(record.m_218018_()) && distSqr(record.pos(), pos) <= (double) radius * radius);
    }

    private static double distSqr(BlockPos a, BlockPos b) {
        double dx = a.m_123341_() - b.m_123341_(), dy = a.m_123342_() - b.m_123342_(), dz = a.m_123343_() - b.m_123343_();
        return dx * dx + dy * dy + dz * dz;
    }
}
