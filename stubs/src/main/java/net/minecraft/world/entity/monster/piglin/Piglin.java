// Stand-in for Minecraft 1.20.1 (Piglin): targets what its Ai finds
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Piglin extends AbstractPiglin {
    public Piglin(EntityType<? extends Piglin> type, Level level) { super(type, level); }
    @Override protected void m_8024_() { m_6710_(PiglinAi.m_35000_(this).orElse(null)); }
}
