// Stand-in for Minecraft 1.20.1 (HurtByTargetGoal): targets whoever hurt the mob
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp = -1;
    public HurtByTargetGoal(Mob mob) { super(mob); }
    /**
     * This omits Minecraft's ignored-attacker classes and its universal-anger gamerule check.
     */
    @Override public boolean canUse() { return mob.m_21213_() != timestamp && mob.m_21188_() != null && mob.m_6779_(mob.m_21188_()); }
    @Override public void m_8056_() { mob.m_6710_(mob.m_21188_()); timestamp = mob.m_21213_(); }
}
