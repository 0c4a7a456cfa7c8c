// Stand-in for Minecraft 1.20.1 (Villager): a trader whose brain senses every 20 ticks
package net.minecraft.world.entity.npc;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.NearestVisibleLivingEntities;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends PathfinderMob {
    private final MerchantOffers offers = new MerchantOffers();
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
    public MerchantOffers m_6616_() { return offers; }
    @Override public void m_8119_() { super.m_8119_(); }

    @Override protected void m_8024_() {
        if (f_19797_ % 20 != 1) return;
        List<LivingEntity> visible = m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(16), entity -> entity != this && m_142582_(entity))
                .stream().sorted(Comparator.comparingDouble(this::m_20280_)).toList();
        m_6274_().m_21879_(MemoryModuleType.f_148205_, new NearestVisibleLivingEntities(visible));
        // This uses one 8-block range for zombies and illagers, while Minecraft's hostile sensor
        // sets a range per type.
        m_6274_().m_21879_(MemoryModuleType.f_26323_, visible.stream()
                .filter(entity -> (entity instanceof Zombie || entity instanceof AbstractIllager) && m_20280_(entity) <= 64).findFirst().orElse(null));
    }
}
