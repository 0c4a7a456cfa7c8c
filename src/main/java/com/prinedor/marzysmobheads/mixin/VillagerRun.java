/*
 * Hooks the start of each Villager.customServerAiStep and stores one nearby entity under memory
 * f_26323_. It does nothing when m_5776_ holds or that memory already has a value. Otherwise it
 * scans the LivingEntity instances in the villager's box grown by 6, 3, 6, skipping the villager
 * itself and players for which m_7500_ or m_5833_ holds. The first one whose head item matches
 * f_42681_ is stored. VillagerDontRun, on the same method, may erase the entry when that entity is
 * disguised.
 */
package com.prinedor.marzysmobheads.mixin;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public abstract class VillagerRun {

    @Inject(method = "customServerAiStep", at = @At("HEAD"))
    private void runFromZombieHeadWearers(CallbackInfo ci) {
        Villager villager = (Villager) (Object) this;

        // Checking m_21874_ first keeps an existing entry, such as an attacker stored by
        // VillagerAttackListener, from being replaced.
        if (villager.m_9236_().m_5776_() || villager.m_6274_().m_21874_(MemoryModuleType.f_26323_)) {
            return;
        }

        List<LivingEntity> nearbyEntities = villager.m_9236_().m_45976_(LivingEntity.class, villager.m_20191_().m_82377_(6.0, 3.0, 6.0));

        for (LivingEntity entity : nearbyEntities) {

            if (entity == villager) {
                continue;
            }

            if (entity instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                continue;
            }

            ItemStack headItem = entity.m_6844_(EquipmentSlot.HEAD);

            // Stops at the first match, so the order of the m_45976_ list decides which wearer is
            // stored.
            if (headItem.m_150930_(Items.f_42681_)) {
                villager.m_6274_().m_21879_(MemoryModuleType.f_26323_, entity);
                break;
            }
        }
    }
}
