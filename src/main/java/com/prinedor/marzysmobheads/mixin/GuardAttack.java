/*
 * Ties Guard targeting to the head items in FORBIDDEN_HEADS. registerGoals gains a priority-2
 * target goal that picks any living entity wearing one of them. At the start of every aiStep, a
 * current target that is a Player or a Guard without such a head is dropped: m_6710_ and m_6703_
 * are called with null, then m_21662_. Targets of any other type are left alone, whatever they
 * wear.
 */
package com.prinedor.marzysmobheads.mixin;

import java.util.Set;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tallestegg.guardvillagers.entities.Guard;

@Mixin(Guard.class)
public class GuardAttack {

    /**
     * Set.of gives an immutable set and throws when the class loads if two entries are the same
     * item.
     */
    private static final Set<Item> FORBIDDEN_HEADS = Set.of(
            Items.f_42678_,        // Skeleton
            Items.f_42679_,        // Wither Skeleton
            Items.f_42681_,        // Zombie
            Items.f_260451_,       // Piglin
            Items.f_42683_         // Dragon
    );

    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void addForcedTargetGoal(CallbackInfo ci) {
        Guard self = (Guard) (Object) this;

        // A random interval of 0 lets the goal search at every check instead of at random, and the
        // goal requires sight but not reachability.
        self.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<LivingEntity>(
                self,
                LivingEntity.class,
                0,
                true,
                false,
                entity -> {
                    Item headItem = entity.m_6844_(EquipmentSlot.HEAD).m_41720_();
                    return FORBIDDEN_HEADS.contains(headItem);
                }
        ));
    }

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void forceStopAttacking(CallbackInfo ci) {
        Guard self = (Guard) (Object) this;
        LivingEntity target = self.m_5448_();

        if (target != null) {
            Item headItem = target.m_6844_(EquipmentSlot.HEAD).m_41720_();
            // Example: a player wearing none of the listed items makes the guard let go on this
            // tick, while a zombie target is kept even if bareheaded.
            if ((target instanceof Player || target instanceof Guard) &&
                    !FORBIDDEN_HEADS.contains(headItem)) {

                self.m_6710_(null);
                self.m_6703_(null);

                self.m_21662_();
            }
        }
    }
}
