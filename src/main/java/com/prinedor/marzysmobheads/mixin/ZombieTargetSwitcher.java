/*
 * At the start of each aiStep, a mob in DisguiseManager.DISGUISED_ENTITIES that already has a
 * target is switched to the nearest qualifying entity, with nothing done when the level's m_5776_
 * is true. Candidates come from the box from m_20191_ grown by m_82400_(4.0): Villagers and Guards
 * for every mob, iron golems only for non-zombies. Each must pass m_6084_ and the m_21574_ check,
 * and the smallest m_20280_ wins. ZombieIgnoreGolems injects at the same aiStep head, so both may
 * set a target in one tick.
 */
package com.prinedor.marzysmobheads.mixin;

import com.prinedor.marzysmobheads.DisguiseManager;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tallestegg.guardvillagers.entities.Guard;

@Mixin(Mob.class)
public class ZombieTargetSwitcher {

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void switchTargetsToClosest(CallbackInfo ci) {
        Mob mob = (Mob) (Object) this;
        if (mob.m_9236_().m_5776_()) return;

        if (DisguiseManager.DISGUISED_ENTITIES.contains(mob)) {
            LivingEntity currentTarget = mob.m_5448_();
            // Mobs with no target are never given one here; this only redirects an existing
            // target.
            if (currentTarget == null) return;

            // Held in a local so the filter lambda can capture it.
            boolean isZombie = mob instanceof Zombie;

            List<LivingEntity> nearbyTargets = mob.m_9236_().m_6443_(
                    LivingEntity.class,
                    mob.m_20191_().m_82400_(4.0),
                    entity -> {
                        if (entity instanceof Villager) return true;
                        if (entity instanceof Guard) return true;

                        // Zombies never get a golem from this scan, so they are only redirected to
                        // Villagers or Guards.
                        if (!isZombie && entity instanceof IronGolem) return true;

                        return false;
                    }
            );

            LivingEntity closest = null;
            // Any passing candidate beats MAX_VALUE; for example, distances 16.0 then 9.0 leave
            // the 9.0 entity as closest.
            double minDistance = Double.MAX_VALUE;

            for (LivingEntity target : nearbyTargets) {
                if (target.m_6084_() && mob.m_21574_().m_148306_(target)) {
                    double dist = mob.m_20280_(target);
                    if (dist < minDistance) {
                        minDistance = dist;
                        closest = target;
                    }
                }
            }

            // If nothing qualifies, or the nearest is already the target, m_6710_ is not called
            // and the current target stays.
            if (closest != null && closest != currentTarget) {
                mob.m_6710_(closest);
            }
        }
    }
}
