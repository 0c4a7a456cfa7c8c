// Stand-in for Minecraft 1.20.1 (Raider): a mob that can belong to a raid
package net.minecraft.world.entity.raid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class Raider extends Monster {
    private Raid raid;
    protected Raider(EntityType<? extends Raider> type, Level level) { super(type, level); }
    public Raid m_37885_() { return raid; }
    public void setCurrentRaid(Raid raid) { this.raid = raid; }
}
