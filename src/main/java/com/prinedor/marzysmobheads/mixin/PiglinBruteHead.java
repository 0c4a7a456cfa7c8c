/*
 * Filters the result of PiglinBruteAi.findNearestValidAttackTarget after it returns, so a chosen
 * target whose head item matches f_260451_ is normally dropped. Such a wearer is kept only while
 * it is the entity stored under memory f_26334_ and m_142582_ still passes for it, or when
 * m_20280_ to it is below 1.0, which also stores its m_20148_ value under that memory. Targets
 * with any other head item pass through unchanged.
 */
package com.prinedor.marzysmobheads.mixin;

import java.util.Optional;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.piglin.PiglinBruteAi;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PiglinBruteAi.class)
public class PiglinBruteHead {
    @Inject(method = "findNearestValidAttackTarget", at = @At("RETURN"), cancellable = true)
    private static void preventTargetingWithHead(AbstractPiglin piglin, CallbackInfoReturnable<Optional<? extends LivingEntity>> cir) {
        // An empty Optional means nothing was selected, so there is nothing to filter.
        Optional<? extends LivingEntity> nearbyTarget = cir.getReturnValue();
        if (nearbyTarget.isEmpty()) {
            return;
        }
        LivingEntity target = nearbyTarget.get();
        ItemStack helmet = target.m_6844_(EquipmentSlot.HEAD);
        if (!helmet.m_41619_() && helmet.m_150930_(Items.f_260451_)) {
            Optional<LivingEntity> angerTarget = BehaviorUtils.m_22610_(piglin, MemoryModuleType.f_26334_);
            // Identity check: the remembered entity must be this exact target. While m_142582_
            // holds, the vanilla result stands. Once it fails, the memory is erased and the result
            // emptied. Either way the proximity rule below is skipped.
            if (angerTarget.isPresent() && angerTarget.get() == target) {
                if (!piglin.m_142582_(target)) {
                    piglin.m_6274_().m_21936_(MemoryModuleType.f_26334_);
                    cir.setReturnValue(Optional.empty());
                }
                return;
            }
            // A wearer that is not already remembered is picked only when m_20280_ is below 1.0.
            // Storing its m_20148_ under f_26334_ lets the branch above handle it on later calls.
            if (piglin.m_20280_(target) < 1.0) {
                piglin.m_6274_().m_21879_(MemoryModuleType.f_26334_, target.m_20148_());
                cir.setReturnValue(Optional.of(target));
            } else {
                // Otherwise the wearer is removed from the result for this call only.
                cir.setReturnValue(Optional.empty());
            }
        }
    }
}
