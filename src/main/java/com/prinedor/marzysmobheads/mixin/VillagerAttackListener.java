/*
 * Runs at the start of every LivingEntity.hurt call, before any of hurt's own logic. It acts only
 * when the hurt entity is a Villager and the source's m_7639_ is a LivingEntity contained in
 * DisguiseManager.DISGUISED_ENTITIES. Each Villager returned by m_45976_ for the victim's box
 * grown by m_82400_(20.0) is then passed to markAsWitness. Its main hand is emptied, two memories
 * are erased, and the attacker and the source are stored as new memories. VillagerDontRun reads
 * these witness marks and memories on later ticks.
 */
package com.prinedor.marzysmobheads.mixin;

import com.prinedor.marzysmobheads.DisguiseManager;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class VillagerAttackListener {

    /**
     * We are injecting into the hurt method that takes a DamageSource.
     */
    @Inject(method = "hurt", at = @At("HEAD"))
    private void onVillagerHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof Villager villager) {

            // Pattern matching binds the attacker only when m_7639_ yields a LivingEntity, so a
            // null or non-living source skips everything.
            if (source.m_7639_() instanceof LivingEntity attacker && DisguiseManager.DISGUISED_ENTITIES.contains(attacker)) {

                villager.m_9236_().m_45976_(Villager.class, villager.m_20191_().m_82400_(20.0D))
                        .forEach(witness -> {

                            // Make the villager record the betrayal.
                            DisguiseManager.markAsWitness(attacker, witness);

                            // Clear the held trade item.
                            witness.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);

                            // Forget about the selling behavior in case they are in the process of selling.
                            witness.m_6274_().m_21936_(MemoryModuleType.f_26374_);
                            // Erasing f_26374_ and f_26370_ undoes the two memories
                            // VillagerDontRun writes when it starts a trade approach, so a witness
                            // stops moving toward the attacker.
                            witness.m_6274_().m_21936_(MemoryModuleType.f_26370_);

                            // VillagerDontRun clears f_26323_ only for a disguised entity whose
                            // hasSeenBetrayal check is false for that villager. This entry
                            // therefore survives for every witness that markAsWitness has
                            // recorded.
                            witness.m_6274_().m_21879_(MemoryModuleType.f_26323_, attacker);
                            witness.m_6274_().m_21879_(MemoryModuleType.f_26381_, source);
                        });
            }
        }
    }
}
