// Stand-in for Minecraft 1.20.1 (LivingEntity): health, equipment, hurt, death, sight
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Brain brain = new Brain();
    /**
     * Every entity starts at 20 health; Minecraft uses the type's max-health attribute.
     */
    private float health = 20;
    private LivingEntity lastHurtByMob;
    private LivingEntity lastHurtMob;
    private int lastHurtByMobTimestamp;
    private BlockPos sleepingPos;
    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    public boolean m_6084_() { return health > 0; }
    public Brain m_6274_() { return brain; }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack from = m_6844_(slot);
        equipment.put(slot, stack);
        if (from != stack) MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, stack));
    }

    public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public LivingEntity m_21214_() { return lastHurtMob; }
    public void m_6703_(LivingEntity attacker) { lastHurtByMob = attacker; lastHurtByMobTimestamp = f_19797_; }
    public boolean m_6779_(LivingEntity target) { return target.m_6084_() && !(target instanceof Player player && (player.m_7500_() || player.m_5833_())); }
    public boolean m_6549_(EntityType<?> type) { return true; }
    public boolean m_5803_() { return sleepingPos != null; }
    public void startSleeping(BlockPos pos) { sleepingPos = pos; }

    /**
     * Samples points a quarter block apart for non-air blocks instead of Minecraft's ray clip,
     * with no 128-block limit.
     */
    public boolean m_142582_(Entity other) {
        double dx = other.m_20185_() - m_20185_(), dy = other.m_20188_() - m_20188_(), dz = other.m_20189_() - m_20189_();
        int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 4) + 1;
        for (int i = 1; i < steps; i++) {
            if (!m_9236_().m_8055_(BlockPos.m_274561_(m_20185_() + dx * i / steps, m_20188_() + dy * i / steps, m_20189_() + dz * i / steps)).m_60795_()) return false;
        }
        return other.m_9236_() == m_9236_();
    }

    /**
     * Takes the full amount off health with no armour, invulnerable time or event cancellation,
     * and only posts the death event; Minecraft also removes the dead entity.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source));
        if (source.m_7639_() instanceof LivingEntity attacker) {
            m_6703_(attacker);
            attacker.lastHurtMob = this;
        }
        health -= amount;
        if (health <= 0) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        return true;
    }

    @Override public void m_8119_() { super.m_8119_(); m_8107_(); }

    @Override public void m_6075_() {
        super.m_6075_();
        if (lastHurtMob != null && !lastHurtMob.m_6084_()) lastHurtMob = null;
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) m_6703_(null);
    }

    public void m_8107_() {}
}
