package com.prinedor.marzysmobheads.mixin;

import com.prinedor.marzysmobheads.DisguiseManager;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tallestegg.guardvillagers.entities.Guard;

@Mixin(Guard.class)
public abstract class GuardIgnoreDisguise {

    @Inject(method = "canAttack", at = @At("HEAD"), cancellable = true)
    private void stopCanAttack(LivingEntity target, CallbackInfoReturnable<Boolean> cir) {
        // For a disguised target the normal result stands only if its last victim was a guard or
        // villager, or it was the last to hurt this guard. Otherwise the answer is false.
        if (DisguiseManager.DISGUISED_ENTITIES.contains(target)) {
            Guard guard = (Guard) (Object) this;
            LivingEntity victimsVictim = target.m_21214_(); // Who did your mob hit?

            // If your mob hit a Guard or Villager, let the guard fight it (keep the original result)
            if (victimsVictim instanceof Guard || victimsVictim instanceof Villager) {
                return;
            }
            if(guard.m_21188_() == target){
                return;
            }

            // Otherwise, block the guard from attacking your mob (return false)
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
    private void stopSettingTarget(@Nullable LivingEntity entity, CallbackInfo ci) {
        // Null passes through, so clearing a target always works.
        if (entity != null && DisguiseManager.DISGUISED_ENTITIES.contains(entity)) {
            Guard guard = (Guard) (Object) this;
            LivingEntity victimsVictim = entity.m_21214_(); // Who did your mob hit?
            if(guard.m_21188_() == entity){ // essentially, if this entity already hurt the guard, ignore everything else and allow them to continue attacking
                return;
            }

            // If your mob hit neither a Guard nor a Villager, cancel the target change
            if (!(victimsVictim instanceof Guard || victimsVictim instanceof Villager)) {
                ci.cancel();
            }
        }
    }
}
