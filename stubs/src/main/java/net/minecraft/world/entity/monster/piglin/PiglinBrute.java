// Stand-in for Minecraft 1.20.1 (PiglinBrute): targets what its Ai finds
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PiglinBrute extends AbstractPiglin {
    public PiglinBrute(EntityType<? extends PiglinBrute> type, Level level) { super(type, level); }
    @Override protected void m_8024_() { m_6710_(PiglinBruteAi.m_35086_(this).orElse(null)); }
}
