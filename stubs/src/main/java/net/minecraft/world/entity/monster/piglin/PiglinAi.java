// Stand-in for Minecraft 1.20.1 (PiglinAi): whom a piglin attacks
package net.minecraft.world.entity.monster.piglin;

import java.util.Comparator;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;

public class PiglinAi {
    static Optional<? extends LivingEntity> m_35000_(Piglin piglin) { return findAttackTarget(piglin); }

    static Optional<? extends LivingEntity> findAttackTarget(AbstractPiglin piglin) {
        Optional<LivingEntity> angryAt = BehaviorUtils.m_22610_(piglin, MemoryModuleType.f_26334_);
        if (angryAt.isPresent() && piglin.m_6779_(angryAt.get())) return angryAt;
        // This takes any visible player, while Minecraft skips players wearing gold and checks
        // nemesis memories.
        return piglin.m_9236_().m_6443_(Player.class, piglin.m_20191_().m_82400_(16), player -> piglin.m_6779_(player) && piglin.m_142582_(player))
                .stream().min(Comparator.comparingDouble(piglin::m_20280_));
    }
}
