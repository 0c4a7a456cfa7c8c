// Stand-in for Minecraft 1.20.1 (NearestAttackableTargetGoal): targets the nearest valid entity
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    private final boolean mustSee;
    private final Predicate<LivingEntity> selector;
    @Nullable
    protected LivingEntity f_26050_;
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }

    /**
     * mustReach is ignored here, while Minecraft checks that a path can reach the target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.mustSee = mustSee;
        this.selector = selector;
    }

    @Override public boolean canUse() {
        if (randomInterval > 0 && mob.m_217043_().nextInt(randomInterval) != 0) return false;
        // This searches a fixed 16-block box, while Minecraft uses the mob's follow-distance
        // attribute and 4 blocks vertically.
        f_26050_ = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(16), this::isValidTarget).stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return f_26050_ != null;
    }

    private boolean isValidTarget(LivingEntity target) {
        return target != mob && (selector == null || selector.test(target)) && mob.m_6779_(target) && mob.m_6549_(target.getType()) && !mob.m_7307_(target)
                && mob.m_20280_(target) <= 256 && (!mustSee || mob.m_21574_().m_148306_(target));
    }

    @Override public void m_8056_() { mob.m_6710_(f_26050_); }
}
