/*
 * Makes wolves hunt any living entity that wears item f_42678_ or f_42679_ on its head.
 * registerGoals gains a priority-1 target goal that picks such entities and keeps them only while
 * they still wear one. The goal starts the anger timer when it begins, and when it stops it resets
 * anger unless the target was the wolf's last attacker less than 600 ticks earlier. m_6779_ and
 * m_7307_ are overridden so that a skull wearer passes the first check and fails the second.
 */
package com.prinedor.marzysmobheads.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Wolf.class)
public abstract class DogAttack extends TamableAnimal {

    protected DogAttack(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    // --- Custom method to strictly check if an entity is wearing our target skulls ---
    private boolean isWearingHostileSkull(LivingEntity entity) {
        ItemStack head = entity.m_6844_(EquipmentSlot.HEAD);
        return head.m_150930_(Items.f_42678_) || head.m_150930_(Items.f_42679_);
    }

    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void addSkeletonHeadAttackGoal(CallbackInfo ci) {
        // The goal uses a random interval of 10, requires sight (true) but not reachability
        // (false), and filters candidates with the skull check.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<LivingEntity>(
                this,
                LivingEntity.class,
                10,
                true,
                false,
                this::isWearingHostileSkull
        ) {
            @Override
            public boolean m_8045_() {
                // Stop chasing once the target no longer wears a hostile skull
                if (this.f_26050_ != null && !isWearingHostileSkull(this.f_26050_)) {
                    return false;
                }
                return super.m_8045_();
            }

            @Override
            public void m_8056_() {
                super.m_8056_();
                // Start the anger timer as soon as the wolf locks onto a skull wearer
                if (DogAttack.this instanceof NeutralMob angerable) {
                    angerable.m_6825_();
                }
            }

            @Override
            public void m_8041_() {
                // The target is read before the inherited stop runs, because that call may clear
                // the field.
                LivingEntity targetBeforeStop = this.f_26050_;
                super.m_8041_();

                boolean shouldKeepAnger = false;
                if (targetBeforeStop != null) {
                    LivingEntity lastHurtBy = DogAttack.this.m_21188_();
                    // Example: with f_19797_ at 1500 and m_21213_ at 1000 the difference is 500,
                    // under 600, so anger is kept; with f_19797_ at 1700 it is 700 and the reset
                    // below runs.
                    if (lastHurtBy == targetBeforeStop && DogAttack.this.f_19797_ - DogAttack.this.m_21213_() < 600) {
                        shouldKeepAnger = true;
                    }
                }

                // Reached when there was no target, when the last attacker was someone else, or
                // when 600 or more ticks have passed; the NeutralMob state is then set to 0 and
                // null, and m_6710_ is called with null.
                if (!shouldKeepAnger) {
                    if (DogAttack.this instanceof NeutralMob angerable) {
                        angerable.m_7870_(0);
                        angerable.m_6925_(null);
                    }
                    DogAttack.this.m_6710_(null);
                }
            }
        });
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // Skull wearers skip the inherited check entirely, so they are accepted even where the
        // parent would refuse them; the only exception is a player for whom m_7500_ or m_5833_ is
        // true.
        if (isWearingHostileSkull(target)) {
            // Never attack creative or spectator players
            if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                return false;
            }
            return true;
        }
        return super.m_6779_(target);
    }

    @Override
    public boolean m_7307_(Entity target) {
        // A skull wearer gets false here no matter what the inherited method would return; every
        // other entity falls through to it.
        if (target instanceof LivingEntity living && isWearingHostileSkull(living)) {
            return false;
        }
        return super.m_7307_(target);
    }
}
