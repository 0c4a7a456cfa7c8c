// Stand-in for Minecraft 1.20.1 (MoveControl): a strafe steps along the mob's facing
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class MoveControl {
    private final Mob mob;
    private float strafeForwards;
    public MoveControl(Mob mob) { this.mob = mob; }
    /**
     * Sideways is ignored here, while Minecraft's strafe keeps both values.
     */
    public void m_24988_(float forwards, float sideways) { strafeForwards = forwards; }

    public void tick() {
        if (strafeForwards == 0) return;
        float facing = mob.getYRot() * 0.017453292F;
        mob.setPos(mob.m_20185_() - Mth.m_14031_(facing) * strafeForwards * 0.25, mob.m_20186_(), mob.m_20189_() + Mth.m_14089_(facing) * strafeForwards * 0.25);
        strafeForwards = 0;
    }
}
