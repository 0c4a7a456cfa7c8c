// Stand-in for Minecraft 1.20.1 (Wolf): targets whoever hurt it
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal implements NeutralMob {
    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }
    /**
     * Minecraft's wolf also has owner, attack and movement goals.
     */
    @Override protected void m_8099_() { f_21346_.m_25352_(3, new HurtByTargetGoal(this)); }
}
