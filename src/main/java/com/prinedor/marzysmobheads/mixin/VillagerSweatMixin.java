/*
 * Hooks the start of each Villager.tick and reacts to the player returned by m_45930_ within 6.0
 * whose head item matches f_42682_. It skips villagers for which m_5803_ holds or whose own block
 * or the block below is in tag f_13038_. The look control is pointed at the player. Where f_46443_
 * is false, the villager is rotated to a computed yaw and, after its navigation is stopped, either
 * strafed with -1.0 or halted, depending on the two blocks sampled behind it. Where f_46443_ is
 * true, particles may spawn.
 */
package com.prinedor.marzysmobheads.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public abstract class VillagerSweatMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void handleCreeperScare(CallbackInfo ci) {
        Villager villager = (Villager) (Object) this;

        // 1. Don't scare them if they are sleeping OR if they are ON a bed block.
        BlockPos currentPos = villager.m_20183_();
        boolean isOnBed = villager.m_9236_().m_8055_(currentPos).m_204336_(BlockTags.f_13038_) ||
                villager.m_9236_().m_8055_(currentPos.m_7495_()).m_204336_(BlockTags.f_13038_);

        if (villager.m_5803_() || isOnBed) return;

        // 2. Scan for player wearing a creeper head
        Player player = villager.m_9236_().m_45930_(villager, 6.0);
        if (player != null && player.m_6844_(EquipmentSlot.HEAD).m_150930_(Items.f_42682_)) {

            villager.m_21563_().m_24960_(player, 30.0F, 30.0F);

            if (!villager.m_9236_().f_46443_) {
                double dx = player.m_20185_() - villager.m_20185_();
                double dz = player.m_20189_() - villager.m_20189_();
                // The m_14136_ result is scaled by 180/π, so it is treated as radians, then
                // shifted by -90 to give a yaw in degrees.
                float targetYaw = (float) (Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90.0F;

                villager.m_146922_(targetYaw);
                // The same yaw goes to both m_146922_ and f_20883_, so the two agree on this tick.
                villager.f_20883_ = targetYaw;

                // Backward Look Ahead: Predict safety 1.2 blocks behind the current facing
                float rad = targetYaw * 0.017453292F;
                double backX = villager.m_20185_() + Mth.m_14031_(rad) * 1.2;
                double backZ = villager.m_20189_() - Mth.m_14089_(rad) * 1.2;

                // The sample point sits 1.2 away along that angle and 0.1 below m_20186_.
                // behindHeadSpace is the block above it.
                BlockPos behindFloor = BlockPos.m_274561_(backX, villager.m_20186_() - 0.1, backZ);
                BlockPos behindHeadSpace = behindFloor.m_7494_();

                // The spot counts as safe only when behindFloor fails m_60795_ and behindHeadSpace
                // passes it. Any other mix halts the villager instead of strafing.
                boolean safe = !villager.m_9236_().m_8055_(behindFloor).m_60795_() && villager.m_9236_().m_8055_(behindHeadSpace).m_60795_();

                if (safe) {
                    // Navigation is stopped in both branches. In the halt branch, m_20334_ keeps
                    // only the f_82480_ component of m_20184_ and zeroes the other two.
                    villager.m_21573_().m_26573_();
                    villager.m_21566_().m_24988_(-1.0F, 0.0F); // Strafe
                } else {
                    villager.m_21573_().m_26573_();
                    villager.m_20334_(0, villager.m_20184_().f_82480_, 0);
                }
            }

            // Sweat
            if (villager.m_9236_().f_46443_ && villager.m_217043_().m_188501_() < 0.15F) {
                // Only reached when f_46443_ holds and m_188501_ returns below 0.15F, so not every
                // tick spawns a particle.
                villager.m_9236_().m_7106_(ParticleTypes.f_123804_,
                        villager.m_20208_(0.5), villager.m_20188_() + 0.2, villager.m_20262_(0.5),
                        0, 0, 0);
            }
        }
    }
}
