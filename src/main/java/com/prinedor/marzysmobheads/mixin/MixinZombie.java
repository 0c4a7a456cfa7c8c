package com.prinedor.marzysmobheads.mixin;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The redirect takes the three-argument constructor used in addBehaviourGoals, so its parameters
 * must stay (Mob, Class, boolean).
 */
@Mixin(Zombie.class)
public class MixinZombie {

    /**
     * Replaces the iron golem target goal with one that skips targeting
     * while the zombie itself wears the head.
     */
    @Redirect(method = "addBehaviourGoals", at = @At(value = "NEW", target = "net/minecraft/world/entity/ai/goal/target/NearestAttackableTargetGoal"))
    private <T extends LivingEntity> NearestAttackableTargetGoal<T> redirectTargetGoal(Mob entity, Class<T> targetClass, boolean mustSee) {

        // The rule reads the zombie's own head slot through entity, not the target's, so the
        // target argument is ignored.
        if (targetClass == IronGolem.class) {
            Predicate<LivingEntity> customRule = target -> {
                ItemStack headItem = entity.m_6844_(EquipmentSlot.HEAD);
                // Return true (i.e., "do attack") only if they are NOT wearing a mob head.
                return headItem.m_41619_() || !headItem.m_150930_(Items.f_42680_);
            };
            // The six-argument form is needed to attach a predicate, with interval 10 and
            // mustReach false given explicitly.
            return new NearestAttackableTargetGoal<T>(entity, targetClass, 10, mustSee, false, customRule);
        }

        // If the goal is for some other entity, just let the original code run as normal.
        return new NearestAttackableTargetGoal<>(entity, targetClass, mustSee);
    }
}
