/*
 * Injected into LivingEntity.aiStep, but it acts only for a WitherSkeleton whose m_45930_ player
 * within 16.0 has a head item of f_42679_. That player is targeted at once when jumping within
 * distance 5 with sight. It is also targeted when sprinting within 5 with sight, or while a
 * revenge timer held per entity is positive. Otherwise, a skeleton already targeting a player
 * forgets it when the timer is spent and the wearer is crouched on the ground, or when sight is
 * lost.
 */
package com.prinedor.marzysmobheads.mixin;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class WitherSkeletonCrouchMixin {

    /**
     * Remaining revenge ticks. Every LivingEntity gets the field, but only wither skeletons change
     * it, and it persists between calls.
     */
    @Unique
    private int prinedor$revengeTimer = 0;

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void handleInstantAggro(CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;

        if (entity instanceof WitherSkeleton skeleton) {

            Player player = skeleton.m_9236_().m_45930_(skeleton, 16.0);
            // With no player in range, or one without the mask, the skeleton's targeting is left
            // to vanilla.
            if (player == null) return;

            boolean playerHasMask = player.m_6844_(EquipmentSlot.HEAD).m_41720_() == Items.f_42679_;
            if (!playerHasMask) return;

            double distance = skeleton.m_20270_(player);
            boolean isPlayerJumping = !player.m_20096_();
            boolean isPlayerSprinting = player.m_20184_().m_165924_() > 0.01 && !player.m_6047_();
            boolean hasVision = skeleton.m_21574_().m_148306_(player);

            // Jump Trigger
            if (distance <= 5.00 && isPlayerJumping && hasVision) {
                // Returns before the timer logic, so the timer is not decremented on a tick this
                // trigger fires.
                skeleton.m_6710_(player);
                return;
            }

            // When they hit it any amount of time, set the revenge timer
            if (skeleton.m_21188_() == player) {
                // Each tick the player is m_21188_, the timer is set to 200, or only raised to at
                // least 100 when m_6047_ holds. It is then decremented. Example: timer 30, hit
                // while m_6047_ holds, max(30, 100) = 100, and 99 after the decrement.
                prinedor$revengeTimer = player.m_6047_() ? Math.max(prinedor$revengeTimer, 100) : 200;
            }

            if (prinedor$revengeTimer > 0) {
                // Only positive values are decremented, so the timer never drops below zero.
                prinedor$revengeTimer--;
            }

            // Handle standard logic.
            if ((distance <= 5.00 && isPlayerSprinting && hasVision) || prinedor$revengeTimer > 0) {
                // A positive timer keeps re-targeting every tick even without sight, until it
                // reaches zero.
                skeleton.m_6710_(player);
            } else if (skeleton.m_5448_() instanceof Player) {
                // They turn & run
                if ((player.m_6047_() && player.m_20096_() && prinedor$revengeTimer <= 0) || !hasVision) {
                    // Immediately force the entity to stop by all means.
                    prinedor$forceForget(skeleton);
                }
            }
        }
    }

    @Unique
    private void prinedor$forceForget(WitherSkeleton skeleton) {
        // Clears both m_6710_ and m_6703_ and stops the navigation through m_26573_, so neither a
        // stored entity nor a running path is left over from the chase.
        skeleton.m_6710_(null);

        skeleton.m_6703_(null);

        skeleton.m_21573_().m_26573_();
    }
}
