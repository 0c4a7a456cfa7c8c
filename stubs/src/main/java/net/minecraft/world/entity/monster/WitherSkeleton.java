// Stand-in for Minecraft 1.20.1 (WitherSkeleton): targets whoever hurt it
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends Monster {
    public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) { super(type, level); }
    /**
     * Minecraft also targets players, golems, turtles and piglins.
     */
    @Override protected void m_8099_() { f_21346_.m_25352_(1, new HurtByTargetGoal(this)); }
}
