package com.prinedor.marzysmobheads.mixin;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A creeper head lets a player get within 5 blocks before a creeper can target them. Only new
 * targeting is blocked, so a target that is already set remains.
 */
@Mixin(Creeper.class)
public class CreeperHeadMixin {

    // This hooks into the exact moment the Creeper tries to pick a target
    @Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
    private void checkCreeperHeadDisguise(LivingEntity target, CallbackInfo ci) {
        // Null targets, non-player targets and players without the head pass through unchanged.
        if (target instanceof Player player) {

            // 1. Check if the player is wearing a Creeper Head
            boolean isWearingHead = player.m_6844_(EquipmentSlot.HEAD).m_150930_(Items.f_42682_);

            if (isWearingHead) {
                Creeper creeper = (Creeper) (Object) this;

                // 2. Calculate the squared distance between the Creeper and the Player
                // The squared distance avoids a square root math operation
                double distanceSq = creeper.m_20280_(player);

                // 3. If the player is more than 5 blocks away, BLOCK the target change!
                if (distanceSq > 25.0D) { // 25.0 is 5 blocks squared (5 * 5)
                    // At exactly 5 blocks targeting is still allowed, since only a value above 25
                    // is cancelled.
                    ci.cancel();
                }
            }
        }
    }
}
