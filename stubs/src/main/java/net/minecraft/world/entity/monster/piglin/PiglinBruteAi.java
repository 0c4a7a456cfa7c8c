// Stand-in for Minecraft 1.20.1 (PiglinBruteAi): whom a brute attacks
package net.minecraft.world.entity.monster.piglin;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;

public class PiglinBruteAi {
    static Optional<? extends LivingEntity> m_35086_(AbstractPiglin piglin) { return PiglinAi.findAttackTarget(piglin); }
}
