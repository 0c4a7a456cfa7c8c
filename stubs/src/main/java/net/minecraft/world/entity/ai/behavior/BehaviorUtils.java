// Stand-in for Minecraft 1.20.1 (BehaviorUtils): the entity a UUID memory names
package net.minecraft.world.entity.ai.behavior;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class BehaviorUtils {
    public static Optional<LivingEntity> m_22610_(LivingEntity entity, MemoryModuleType<UUID> memory) {
        return entity.m_6274_().m_21952_(memory).map(((ServerLevel) entity.m_9236_())::getEntity).filter(LivingEntity.class::isInstance).map(LivingEntity.class::cast);
    }
}
