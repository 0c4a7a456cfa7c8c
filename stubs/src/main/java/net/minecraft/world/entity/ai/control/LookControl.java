// Stand-in for Minecraft 1.20.1 (LookControl): what a mob looks at
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    private Entity lookAt;
    /**
     * Both turn limits are ignored and the head never turns.
     */
    public void m_24960_(Entity entity, float maxYRotChange, float maxXRotChange) { lookAt = entity; }
}
