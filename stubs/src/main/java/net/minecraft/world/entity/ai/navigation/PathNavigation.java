// Stand-in for Minecraft 1.20.1 (PathNavigation): a path; the host plans none
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    /**
     * Empty here; Minecraft's stop clears the current path.
     */
    public void m_26573_() {}
}
