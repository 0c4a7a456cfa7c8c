// Stand-in for Minecraft 1.20.1 (Mob): goals, target and controls
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private final LookControl lookControl = new LookControl();
    private final MoveControl moveControl = new MoveControl(this);
    private final PathNavigation navigation = new PathNavigation();
    private final Sensing sensing = new Sensing(this);
    private LivingEntity target;
    /**
     * Registers goals even in a client level; Minecraft does so only on the server.
     */
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); m_8099_(); }
    protected void m_8099_() {}
    public LivingEntity m_5448_() { return target; }

    public void m_6710_(LivingEntity target) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
        MinecraftForge.EVENT_BUS.post(event);
        this.target = event.getNewTarget();
    }

    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    public float getEquipmentDropChance(EquipmentSlot slot) { return dropChances.getOrDefault(slot, 0.085F); }
    public LookControl m_21563_() { return lookControl; }
    public MoveControl m_21566_() { return moveControl; }
    public PathNavigation m_21573_() { return navigation; }
    public Sensing m_21574_() { return sensing; }

    /**
     * Ticks only the two goal selectors, the custom step and move control; Minecraft also ticks
     * sensing, navigation, look and jump control.
     */
    @Override public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_) return;
        f_21346_.tick();
        f_21345_.tick();
        m_8024_();
        moveControl.tick();
    }

    protected void m_8024_() {}
}
