package com.prinedor.marzysmobheads.mixin;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs every tick for each enderman and scans every player in range, so cost grows with endermen
 * times nearby players.
 */
@Mixin(EnderMan.class)
public class DragonHead {

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void invertDragonHeadBehavior(CallbackInfo ci) {
        EnderMan enderman = (EnderMan) (Object) this;

        // Ensure this only runs on the server side
        if (enderman.m_9236_().m_5776_()) return;

        // Look for players within 64 blocks of the Enderman's bounding box
        List<Player> players = enderman.m_9236_().m_45976_(Player.class, enderman.m_20191_().m_82400_(64.0D));

        // With several wearers in range, a later one in the list can overwrite the target chosen
        // for an earlier one.
        for (Player player : players) {
            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);

            // This filter ensures you must have an actual Dragon Head on
            if (head.m_41619_() || !head.m_150930_(Items.f_42683_)) {
                continue;
            }

            // --- LOGIC: Blessed vs. Cursed ---
            if (enderman.m_32532_()) {
                // If the Enderman IS blessed by the dragon:
                // Stop it if it is currently targeting YOU
                if (enderman.m_5448_() == player) {
                    enderman.m_6710_(null);
                    enderman.m_7870_(0); // Clear the anger timer
                }
            } else {
                // If the Enderman is NOT blessed:
                // Force it to attack you!
                if (enderman.m_5448_() != player && !player.m_7500_() && !player.m_5833_()) {
                    enderman.m_7870_(30); // Set anger ticks
                    enderman.m_6710_(player); // Lock target on the Dragon Head wearer
                }
            }
        }
    }
}
