package com.prinedor.marzysmobheads.mixin;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixes into Mob because setTarget is declared there; the instanceof check below limits the rule
 * to Skeleton.
 */
@Mixin(Mob.class)
public abstract class SkeletonHead {

    /**
     * Enforce target rules for skeletons.
     * Skeletons will not target an entity wearing a skeleton skull unless it is their last attacker.
     */
    @Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
    private void skeletonHeadTargeting(LivingEntity target, CallbackInfo ci) {
        // Clearing the target with null is never blocked.
        if (target == null) return;

        Mob self = (Mob) (Object) this;

        // Target rule only for skeletons
        if (self instanceof Skeleton skeleton) {
            // Cancelling at HEAD keeps the skeleton's previous target instead of clearing it.
            ItemStack helmet = target.m_6844_(EquipmentSlot.HEAD);

            // If the target is wearing a Skeleton Skull
            if (!helmet.m_41619_() && helmet.m_150930_(Items.f_42678_)) {

                // and the entity attacking the skeleton isn't them.
                if (skeleton.m_21188_() != target) {

                    // Stop the skeleton from forming a hatred for the entity.
                    ci.cancel();
                }
            }
        }
    }
}
