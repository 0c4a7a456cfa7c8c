// Stand-in for Minecraft 1.20.1 (IronGolem): the village's defender
package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class IronGolem extends PathfinderMob implements NeutralMob {
    public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }

    /**
     * Only target goals are added here; Minecraft also adds movement, attack, village-defence and
     * anger-reset goals.
     */
    @Override protected void m_8099_() {
        f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::isAngryAt));
        f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false, entity -> entity instanceof Enemy && !(entity instanceof Creeper)));
    }

    @Override public boolean m_6549_(EntityType<?> type) { return super.m_6549_(type); }
    @Override public UUID m_6120_() { return super.m_6120_(); }
    @Override public void m_6825_() { super.m_6825_(); }
    @Override public void m_8107_() { super.m_8107_(); if (!m_9236_().f_46443_) updatePersistentAnger(); }
}
