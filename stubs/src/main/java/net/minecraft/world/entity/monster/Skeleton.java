// Stand-in for Minecraft 1.20.1 (Skeleton): targets who hurt it, and players
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;

import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Skeleton extends Monster {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) { super(type, level); }

    /**
     * Minecraft's skeleton also targets iron golems and turtles at priority 3.
     */
    @Override protected void m_8099_() {
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

}
