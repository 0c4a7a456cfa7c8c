/*
 * Injected at the start of Mob.setTarget, it vetoes a zombie's new target when that target's
 * HEAD-slot stack is non-empty and matches Items.f_42681_, unless the zombie's m_21188_ is that
 * same target.
 */
package com.prinedor.marzysmobheads.mixin;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class ZombieHead {

    @Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
    private void zombieHeadTargeting(LivingEntity target, CallbackInfo ci) {
        // A null target always passes through untouched, so clearing a target is never blocked.
        if (target == null) return;

        // The double cast is the Mixin idiom for reaching the Mob instance this class is merged
        // into.
        Mob mob = (Mob) (Object) this;
        ItemStack head = target.m_6844_(EquipmentSlot.HEAD);

        if (mob instanceof Zombie zombie) {
            if (!head.m_41619_() && head.m_150930_(Items.f_42681_)) {

                // Zombies leave head wearers alone unless they were hurt by them
                if (zombie.m_21188_() != target) {
                    // Cancelling at HEAD skips the whole setTarget body, so the mob's existing
                    // target is left unchanged.
                    ci.cancel();
                }
            }
        }
    }
}
