// Stand-in for Minecraft 1.20.1 (NeutralMob): anger at its target, for a while
package net.minecraft.world.entity;

import java.util.UUID;

public interface NeutralMob {
    int getRemainingPersistentAngerTime();
    void m_7870_(int time);
    UUID m_6120_();
    void m_6925_(UUID target);
    void m_6825_();
    LivingEntity m_5448_();
    void m_6710_(LivingEntity target);
    void m_6703_(LivingEntity attacker);
    default boolean isAngryAt(LivingEntity entity) { return entity.m_20148_().equals(m_6120_()); }

    default void m_21662_() {
        m_6703_(null);
        m_6925_(null);
        m_6710_(null);
        m_7870_(0);
    }

    /**
     * Always counts anger down; Minecraft's version takes a flag that pauses it while a player is
     * targeted.
     */
    default void updatePersistentAnger() {
        LivingEntity target = m_5448_();
        if (target != null && !target.m_20148_().equals(m_6120_())) {
            m_6925_(target.m_20148_());
            m_6825_();
        }
        if (getRemainingPersistentAngerTime() > 0) {
            m_7870_(getRemainingPersistentAngerTime() - 1);
            if (getRemainingPersistentAngerTime() == 0) m_21662_();
        }
    }
}
