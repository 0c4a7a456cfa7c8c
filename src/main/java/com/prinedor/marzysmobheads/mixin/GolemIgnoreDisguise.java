package com.prinedor.marzysmobheads.mixin;

import com.prinedor.marzysmobheads.DisguiseManager;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tallestegg.guardvillagers.entities.Guard;

@Mixin(IronGolem.class)
public abstract class GolemIgnoreDisguise {

    @Inject(method = "canAttackType", at = @At("HEAD"), cancellable = true)
    private void stopCanAttackType(EntityType<?> type, CallbackInfoReturnable<Boolean> cir) {
    }

    // The engine wants to save this attack so it can count your mob as a permanent enemy to chase down.
    // Returning `null` wipes the slate clean.
    // Returning null here is intended: it clears the persistent anger target, which is why the golem stops attacking you when you replace the head.
    @Inject(method = "getPersistentAngerTarget", at = @At("HEAD"), cancellable = true)
    private void hideAngerTarget(CallbackInfoReturnable<UUID> cir) {
        IronGolem golem = (IronGolem) (Object) this;
        LivingEntity lastHurt = golem.m_21188_(); // See who last hurt the golem
        // The golem forgets a disguised attacker unless that attacker's own last victim was a
        // guard, villager or iron golem.
        if (lastHurt != null && DisguiseManager.DISGUISED_ENTITIES.contains(lastHurt)) {
            LivingEntity victimsVictim = lastHurt.m_21214_(); // See who your mob last hurt

            // If your mob hurt a guard/villager/golem, let the Golem retain the rage!
            // Otherwise, wipe the rage so it doesn't permanently hunt the mob.
            boolean isPeaceful = !(victimsVictim instanceof Guard) && !(victimsVictim instanceof Villager) && !(victimsVictim instanceof IronGolem);

            // A null last victim counts as peaceful, so a disguised entity that has hurt nothing
            // else is forgiven.
            if (isPeaceful) {
                cir.setReturnValue(null);
            }
        }
    }

    // This stops the Golem from starting a punishment countdown on a disguised mob
    @Inject(method = "startPersistentAngerTimer", at = @At("HEAD"), cancellable = true)
    private void cancelAngerTimer(CallbackInfo ci) {
        IronGolem golem = (IronGolem) (Object) this;
        LivingEntity lastHurt = golem.m_21188_(); // Whoever last hurt the golem

        // Must follow the same rule as hideAngerTarget, or a timer could start on an entity whose
        // anger target is then hidden.
        if (lastHurt != null && DisguiseManager.DISGUISED_ENTITIES.contains(lastHurt)) {
            LivingEntity victimsVictim = lastHurt.m_21214_(); // Who did the disguised mob last hurt?

            // Only cancel the penalty if the disguised mob did not hurt a guard, villager or golem
            boolean isProtectingUs = victimsVictim instanceof Guard ||
                    victimsVictim instanceof Villager ||
                    victimsVictim instanceof IronGolem;

            if (!isProtectingUs) {
                ci.cancel();
            }
        }
    }
}
