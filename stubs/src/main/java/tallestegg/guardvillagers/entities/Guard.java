// Stand-in for Guard Villagers (Guard): a village guard
package tallestegg.guardvillagers.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public class Guard extends PathfinderMob implements NeutralMob {
    public Guard(EntityType<? extends Guard> type, Level level) { super(type, level); }

    /**
     * Registers only two target goals and no movement or attack goals, unlike the mod's guard.
     */
    @Override protected void m_8099_() {
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, true, true, entity -> entity instanceof Enemy));
    }

    @Override public void m_8107_() { super.m_8107_(); }
    @Override public boolean m_6779_(LivingEntity target) { return super.m_6779_(target); }
    @Override public void m_6710_(LivingEntity target) { super.m_6710_(target); }
}
