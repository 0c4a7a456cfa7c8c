// Stand-in for Minecraft 1.20.1 (PathfinderMob): a walking mob, with NeutralMob's state
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

/**
 * Stores anger state in every walking mob; Minecraft keeps it in each neutral mob.
 */
public abstract class PathfinderMob extends Mob {
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }
    public int getRemainingPersistentAngerTime() { return remainingPersistentAngerTime; }
    public void m_7870_(int time) { remainingPersistentAngerTime = time; }
    public UUID m_6120_() { return persistentAngerTarget; }
    public void m_6925_(UUID target) { persistentAngerTarget = target; }
    public void m_6825_() { m_7870_(400 + m_217043_().nextInt(380)); }
}
