/*
 * Hooks the start of each Villager.customServerAiStep and works through the villager's brain
 * memories in two stages. First, a disguised entity stored under f_26323_ that this villager has
 * not seen betray is erased. Any other entity there makes the villager empty its main hand and end
 * the step. Second, it takes the first undiscovered disguised entity among the f_148205_ entities.
 * If either of that entity's hands matches an offer's m_45358_ item and m_20280_ is below 144, the
 * villager walks toward it holding the copied m_45368_ stack. When no trade is set up, a held item
 * is cleared.
 */
package com.prinedor.marzysmobheads.mixin;

import com.prinedor.marzysmobheads.DisguiseManager;

import java.util.Optional;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.NearestVisibleLivingEntities;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public class VillagerDontRun {

    @Inject(method = "customServerAiStep", at = @At("HEAD"))
    private void handleDisguisedInteractions(CallbackInfo ci) {
        Villager self = (Villager) (Object) this;
        // Returns at once when the level's m_5776_ holds, so none of the memory edits below happen
        // then.
        if (self.m_9236_().m_5776_()) return;

        // 1. Check for nearby hostiles.
        Optional<LivingEntity> hostileOptional = self.m_6274_().m_21952_(MemoryModuleType.f_26323_);
        if (hostileOptional.isPresent()) {
            LivingEntity hostile = hostileOptional.get();

            if (DisguiseManager.DISGUISED_ENTITIES.contains(hostile) && !DisguiseManager.hasSeenBetrayal(hostile, self)) {
                // Erasing the memory lets an undiscovered disguise count as harmless, so the trade
                // scan below still runs this tick.
                self.m_6274_().m_21936_(MemoryModuleType.f_26323_);
            } else {
                // A real threat, or a disguise this villager saw attack, ends the step here.
                // Emptying the main hand drops any item shown during an earlier trade pass.
                if (!self.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                    self.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                }
                return;
            }
        }

        // 2. Check for nearby valid traders.
        boolean isTrading = false;
        Optional<NearestVisibleLivingEntities> nearbyEntities = self.m_6274_().m_21952_(MemoryModuleType.f_148205_);
        if (nearbyEntities.isPresent()) {
            // Only the first disguised entity that hasn't been caught is considered.
            for (LivingEntity living : nearbyEntities.get().m_186123_(e -> true)) {

                // Safe Check: Is this a disguised entity?
                if (!DisguiseManager.DISGUISED_ENTITIES.contains(living) || DisguiseManager.hasSeenBetrayal(living, self)) {
                    continue;
                }

                // Attempt to find a trade for either hand.
                ItemStack mainHand = living.m_6844_(EquipmentSlot.MAINHAND);
                ItemStack offHand = living.m_6844_(EquipmentSlot.OFFHAND);

                ItemStack validTradeItem = null;

                // Offers are checked in order, and the main hand is tried before the off hand
                // within each offer, so the earliest matching offer wins. Example: main hand
                // matches offer 3 and off hand matches offer 1; offer 1 is reached first, so its
                // result is held.
                for (MerchantOffer offer : self.m_6616_()) {
                    if (!mainHand.m_41619_() && offer.m_45358_().m_41720_() == mainHand.m_41720_()) {
                        validTradeItem = offer.m_45368_().m_41777_();
                        break;
                    } else if (!offHand.m_41619_() && offer.m_45358_().m_41720_() == offHand.m_41720_()) {
                        validTradeItem = offer.m_45368_().m_41777_();
                        break;
                    }
                }

                if (validTradeItem != null) {
                    double distanceSq = self.m_20280_(living);

                    // A match at m_20280_ of 144 (12.0 * 12.0) or more is ignored. isTrading stays
                    // false, so the hand is cleared below, but the loop still stops at this
                    // entity.
                    if (distanceSq < 12.0 * 12.0) {
                        // These two memories are the ones VillagerAttackListener erases from
                        // witnesses.
                        self.m_6274_().m_21879_(MemoryModuleType.f_26374_, living);
                        self.m_6274_().m_21879_(MemoryModuleType.f_26370_, new WalkTarget(living, 0.5F, 2));
                        self.m_8061_(EquipmentSlot.MAINHAND, validTradeItem);
                        isTrading = true;
                    }
                } else {
                    // No offer matched, so f_26370_ is erased to stop an approach started on an
                    // earlier tick.
                    self.m_6274_().m_21936_(MemoryModuleType.f_26370_);
                }
                break;
            }
        }

        // Reached on every path that did not return early, including when no entity qualified or
        // nearbyEntities was empty.
        if (!isTrading && !self.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
            self.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        }
    }
}
