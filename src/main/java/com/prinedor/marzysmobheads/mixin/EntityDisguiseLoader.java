/*
 * At the start of baseTick each living entity, unless m_5776_ is true for its level, checks its
 * head slot and keeps DisguiseManager.DISGUISED_ENTITIES in step with it. The entity is added
 * while the slot holds item f_42680_ and removed otherwise, so membership follows the current head
 * item from tick to tick.
 */
package com.prinedor.marzysmobheads.mixin;

import com.prinedor.marzysmobheads.DisguiseManager;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class EntityDisguiseLoader {

    @Inject(method = "baseTick", at = @At("HEAD"))
    private void checkForPlayerHead(CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;
        if (entity.m_9236_().m_5776_()) return;

        if (entity.m_6844_(EquipmentSlot.HEAD).m_150930_(Items.f_42680_)) {
            // The contains check keeps at most one entry per entity, even if the collection would
            // accept duplicates.
            if (!DisguiseManager.DISGUISED_ENTITIES.contains(entity)) {
                DisguiseManager.DISGUISED_ENTITIES.add(entity);
            }
        } else {
            DisguiseManager.DISGUISED_ENTITIES.remove(entity);
        }
    }
}
