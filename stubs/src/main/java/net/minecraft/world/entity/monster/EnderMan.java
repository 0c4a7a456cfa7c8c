// Stand-in for Minecraft 1.20.1 (EnderMan): targets who hurt it; can be stared at
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

public class EnderMan extends Monster implements NeutralMob {
    private boolean staredAt;
    public EnderMan(EntityType<? extends EnderMan> type, Level level) { super(type, level); }
    /**
     * Minecraft's enderman also looks for staring players and targets endermites.
     */
    @Override protected void m_8099_() { f_21346_.m_25352_(1, new HurtByTargetGoal(this)); }
    public boolean m_32532_() { return staredAt; }
    public void setBeingStaredAt() { staredAt = true; }
    @Override public void m_8107_() { super.m_8107_(); }
}
