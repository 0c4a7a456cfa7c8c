// Stand-in for Minecraft 1.20.1 (TargetGoal): keeps a target while it is valid
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected TargetGoal(Mob mob) { this.mob = mob; }

    @Override public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        // This uses a fixed 16-block limit, while Minecraft uses follow distance and can drop
        // unseen targets.
        if (target == null || !mob.m_6779_(target) || mob.m_20280_(target) > 256) return false;
        mob.m_6710_(target);
        return true;
    }

    @Override public void m_8041_() { mob.m_6710_(null); }
}
