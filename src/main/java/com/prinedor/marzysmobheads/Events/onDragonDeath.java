/*
 * On the first EnderDragon death, sets the world-wide dragon flag and clears the temporary
 * hardcore status of every online player. It uses the same applyHardcoreStatus routine as the
 * chunk handler, so each player gets the lift message and a sync packet. Players who are offline
 * at that moment are cleared by their next login check, which sees the flag.
 */
package com.prinedor.marzysmobheads.Events;

import com.prinedor.marzysmobheads.Hardcore.GlobalHardcoreState;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "marzysmobheads", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class onDragonDeath {
    @SubscribeEvent
    public static void onDragonDeath(LivingDeathEvent event) {
        // Make sure we are on the server
        if (event.getEntity().m_9236_().m_5776_()) return;

        if (event.getEntity() instanceof EnderDragon) {
            ServerLevel level = (ServerLevel) event.getEntity().m_9236_();

            GlobalHardcoreState globalState = GlobalHardcoreState.get(level);

            // Defeating the dragon lifts the hardcore curse for everyone
            if (!globalState.isDragonDefeated()) {
                globalState.setDragonDefeated(true);

                for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
                    OnChunkEnter.applyHardcoreStatus(player, false);
                }
            }
        }
    }
}
