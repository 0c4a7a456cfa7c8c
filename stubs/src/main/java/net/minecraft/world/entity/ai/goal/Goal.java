// Stand-in for Minecraft 1.20.1 (Goal): something a mob can do
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public abstract boolean canUse();
    public boolean m_8045_() { return canUse(); }
    public void m_8056_() {}
    public void m_8041_() {}
}
