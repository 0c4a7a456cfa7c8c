/*
 * Removes an entity from both DisguiseManager tables when it dies or leaves its level, so no
 * disguise entry or witness set is kept for an entity that is gone.
 */
package com.prinedor.marzysmobheads;

import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "marzysmobheads")
public class DisguiseCleanupHandler {

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        // Removing an entity that was never added does nothing, so every death can go through both
        // removes without a check.
        DisguiseManager.DISGUISED_ENTITIES.remove(event.getEntity());
        DisguiseManager.WITNESSES.remove(event.getEntity());
    }

    @SubscribeEvent
    public static void onEntityLeave(EntityLeaveLevelEvent event) {
        // Prevent memory leaks when entities despawn or unload
        DisguiseManager.DISGUISED_ENTITIES.remove(event.getEntity());
        DisguiseManager.WITNESSES.remove(event.getEntity());
    }
}
