// Stand-in for Minecraft 1.20.1 (NearestVisibleLivingEntities): what a brain sees, nearest first
package net.minecraft.world.entity.ai.memory;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public record NearestVisibleLivingEntities(List<LivingEntity> entities) {
    public Iterable<LivingEntity> m_186123_(Predicate<LivingEntity> predicate) { return entities.stream().filter(predicate).toList(); }
}
