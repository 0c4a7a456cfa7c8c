// Stand-in for Minecraft 1.20.1 (Entity): position, movement, tick and section events
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public abstract class Entity {
    public int f_19797_;
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private final RandomSource random = new RandomSource();
    private Level level;
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    /**
     * Starts on the ground, unlike Minecraft, where it starts false.
     */
    private boolean onGround = true;
    private boolean crouching;
    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return random; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Eye height is a fixed 1.62 for every entity, where Minecraft uses each type's own.
     */
    public double m_20188_() { return y + 1.62; }
    public double m_20208_(double scale) { return x + (2 * random.nextDouble() - 1) * 0.3 * scale; }
    public double m_20262_(double scale) { return z + (2 * random.nextDouble() - 1) * 0.3 * scale; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    /**
     * A fixed 0.6 by 1.8 box for every entity, unlike Minecraft's per-type sizes.
     */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public void setPos(double x, double y, double z) {
        BlockPos section = section();
        this.x = x;
        this.y = y;
        this.z = z;
        if (level.entities.contains(this) && !section.equals(section())) MinecraftForge.EVENT_BUS.post(new EntityEvent.EnteringSection(this));
    }

    private BlockPos section() { BlockPos pos = m_20183_(); return new BlockPos(pos.m_123341_() >> 4, pos.m_123342_() >> 4, pos.m_123343_() >> 4); }
    public float getYRot() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean m_6047_() { return crouching; }
    public void setShiftKeyDown(boolean crouching) { this.crouching = crouching; }
    public double m_20280_(Entity other) { double dx = other.x - x, dy = other.y - y, dz = other.z - z; return dx * dx + dy * dy + dz * dz; }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    /**
     * Never allied here; Minecraft compares scoreboard teams.
     */
    public boolean m_7307_(Entity other) { return false; }
    public void m_8119_() { f_19797_++; m_6075_(); }
    public void m_6075_() {}
    public void discard() { if (level.entities.remove(this)) MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(this, level)); }
}
