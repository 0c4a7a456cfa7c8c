package com.prinedor.marzysmobheads.mixin;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Changes IronGolem targeting: its Mob goal skips entities wearing Items.f_42680_, and a new goal
 * targets players wearing any of five other head items.
 */
@Mixin(IronGolem.class)
public class MixinIronGolem {

    /**
     * Every NearestAttackableTargetGoal built in registerGoals passes through here, so the
     * parameters must match that six-argument constructor and each call must still return a goal.
     */
    @Redirect(method = "registerGoals", at = @At(value = "NEW", target = "net/minecraft/world/entity/ai/goal/target/NearestAttackableTargetGoal"))
    private <T extends LivingEntity> NearestAttackableTargetGoal<T> redirectNearestAttackableTargetGoal(Mob entity, Class<T> targetClass, int rate, boolean mustClearLOS, boolean mustBeAbleToReachFast, Predicate<LivingEntity> originalPredicate) {
        // Only a goal whose class is exactly Mob gets the head rule. A null original predicate
        // counts as passing, so the head check alone decides.
        if (targetClass == Mob.class) {
            // We create a new predicate that includes the original logic and our new rule.
            Predicate<LivingEntity> combinedPredicate = livingEntity -> {
                // First, run the original check if it exists
                if (originalPredicate != null && !originalPredicate.test(livingEntity)) {
                    return false; // Original logic says "don't attack", so we stop.
                }
                // If the original logic passed, now run our own custom check.
                ItemStack helmet = livingEntity.m_6844_(EquipmentSlot.HEAD);
                // Return false (i.e., "do not attack") if they are wearing the excluded head.
                return helmet.m_41619_() || !helmet.m_150930_(Items.f_42680_);
            };
            // This creates the goal the game was ALREADY going to make, but with our new predicate added in.
            return new NearestAttackableTargetGoal<>(entity, targetClass, rate, mustClearLOS, mustBeAbleToReachFast, combinedPredicate);
        }
        // If the goal is for some other entity, just let the original code run as normal.
        return new NearestAttackableTargetGoal<>(entity, targetClass, rate, mustClearLOS, mustBeAbleToReachFast, originalPredicate);
    }

    /**
     * TAIL runs after the vanilla goals are registered, so this goal is added next to them at
     * priority 4 and replaces none.
     */
    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void addTargetPlayersWithMobHeadsGoal(CallbackInfo ci) {
        // The double cast is needed because the mixin class is not an IronGolem at compile time.
        IronGolem golem = (IronGolem) (Object) this;
        // This is the goal that makes it attack players with mob heads
        golem.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(golem, Player.class, 10, true, false, (player) -> {
            ItemStack headItem = player.m_6844_(EquipmentSlot.HEAD);
            if (!headItem.m_41619_()) {
                Item headItemType = headItem.m_41720_();
                return headItemType == Items.f_42678_ ||
                        headItemType == Items.f_42679_ ||
                        headItemType == Items.f_42681_ ||
                        headItemType == Items.f_260451_ ||
                        headItemType == Items.f_42683_;
            }
            // An empty head slot never triggers this goal.
            return false;
        }));
    }
}
