/*
 * Filters PiglinAi.findNearestValidAttackTarget on return: if the chosen target's head item
 * matches f_260451_, the result becomes an empty Optional unless that same entity is already
 * stored under memory f_26334_. Unlike the brute variant, there is no proximity rule and this
 * memory is never written here. A wearer therefore becomes a target only after other code has
 * stored it there.
 */
package com.prinedor.marzysmobheads.mixin;

import java.util.Optional;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PiglinAi.class)
public class PiglinHead {
    @Inject(method = "findNearestValidAttackTarget", at = @At("RETURN"), cancellable = true)
    private static void checkPiglinHead(Piglin piglin, CallbackInfoReturnable<Optional<? extends LivingEntity>> cir) {
        Optional<? extends LivingEntity> nearbyTarget = cir.getReturnValue();
        if (nearbyTarget.isPresent()) {
            LivingEntity target = nearbyTarget.get();
            ItemStack helmet = target.m_6844_(EquipmentSlot.HEAD);
            if (!helmet.m_41619_() && helmet.m_150930_(Items.f_260451_)) {
                Optional<LivingEntity> angerTarget = BehaviorUtils.m_22610_(piglin, MemoryModuleType.f_26334_);
                // Uses an identity comparison, so only the exact remembered entity keeps the
                // vanilla result.
                if (angerTarget.isPresent() && angerTarget.get() == target) {
                    return;
                }
                cir.setReturnValue(Optional.empty());
            }
        }
    }
}
