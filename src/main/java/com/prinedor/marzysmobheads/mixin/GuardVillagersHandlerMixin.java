package com.prinedor.marzysmobheads.mixin;

import com.prinedor.marzysmobheads.DisguiseManager;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tallestegg.guardvillagers.HandlerEvents;
import tallestegg.guardvillagers.entities.Guard;

/**
 * Cancels another mod's event handlers at their start for disguised entities. remap = false
 * because these names belong to that mod.
 */
@Mixin(HandlerEvents.class)
public class GuardVillagersHandlerMixin {

    // --- STOP TARGETING ---
    // Skips the Guard Villagers mod's target-change handling for your disguised mob
    @Inject(method = "onEntityTarget", at = @At("HEAD"), cancellable = true, remap = false)
    private static void stopModTargeting(LivingChangeTargetEvent event, CallbackInfo ci) {
        LivingEntity attacker = event.getEntity();

        // If the mob changing its target is disguised
        if (DisguiseManager.DISGUISED_ENTITIES.contains(attacker)) {
            LivingEntity victimsVictim = attacker.m_21214_(); // Who did your mob hit?

            // Only skip the handler if your mob did not hit a guard, villager or golem
            boolean isPeaceful = !(victimsVictim instanceof Guard) && !(victimsVictim instanceof Villager) && !(victimsVictim instanceof IronGolem);

            if (isPeaceful) {
                ci.cancel();
            }
        }
    }

    // --- STOP VILLAGER ATTACK AGGRO ---
    // Skips the mod's hurt handling when your disguised mob hits something other than a villager, guard or golem
    @Inject(method = "onEntityHurt", at = @At("HEAD"), cancellable = true, remap = false)
    private static void stopModHurtTargeting(LivingHurtEvent event, CallbackInfo ci) {
        Entity trueSource = event.getSource().m_7639_(); // Gets the entity ultimately responsible for the damage

        // Only the mod's handler is skipped; the event itself is not cancelled, so the damage
        // still applies.
        if (trueSource instanceof LivingEntity attacker && DisguiseManager.DISGUISED_ENTITIES.contains(attacker)) {
            LivingEntity victim = event.getEntity(); // Who is getting hit?

            // Only block retaliation if the victim is not a villager, guard or golem
            boolean isAttackingVillager = victim instanceof Villager || victim instanceof Guard || victim instanceof IronGolem;

            if (!isAttackingVillager) {
                ci.cancel();
            }
        }
    }
}
