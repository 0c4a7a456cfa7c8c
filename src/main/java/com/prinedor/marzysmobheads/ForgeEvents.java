/*
 * Links head items to iron golem targeting. When a villager is hurt by a living attacker wearing
 * the head item, every iron golem in a 32.0D box around the villager targets that attacker. When a
 * player's head slot changes from one of five listed items to anything not on that list, nearby
 * golems that target the player, or whose m_6120_ UUID matches the player's, lose both references
 * and get m_7870_(0).
 */
package com.prinedor.marzysmobheads;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "marzysmobheads", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvents {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Villager villager) {
            // Nothing happens unless the damage source's m_7639_ result is a LivingEntity.
            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {

                ItemStack head = attacker.m_6844_(EquipmentSlot.HEAD);

                // Only attackers wearing a player head make nearby golems retaliate
                if (head.m_41619_() || !head.m_150930_(Items.f_42680_)) {
                    return;
                }

                Level level = villager.m_9236_();

                AABB searchBox = new AABB(villager.m_20183_()).m_82400_(32.0D);

                List<IronGolem> nearbyGolems = level.m_45976_(IronGolem.class, searchBox);

                for (IronGolem golem : nearbyGolems) {
                    // Every golem in the box is retargeted, including golems that are far from the
                    // attacker but close to the villager.
                    golem.m_6710_(attacker);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        if (event.getSlot() != EquipmentSlot.HEAD) return;

        ItemStack from = event.getFrom();
        ItemStack to = event.getTo();

        boolean wasMobHead = from.m_41720_() == Items.f_42678_ ||
                from.m_41720_() == Items.f_42679_ ||
                from.m_41720_() == Items.f_42681_ ||
                from.m_41720_() == Items.f_260451_ ||
                from.m_41720_() == Items.f_42683_;

        // Only a change away from a listed item goes further; putting a head on or swapping
        // non-listed items returns here.
        if (!wasMobHead) return;

        boolean isMobHead = to.m_41720_() == Items.f_42678_ ||
                to.m_41720_() == Items.f_42679_ ||
                to.m_41720_() == Items.f_42681_ ||
                to.m_41720_() == Items.f_260451_ ||
                to.m_41720_() == Items.f_42683_;

        // Swapping one listed head for another keeps the golems' state unchanged; taking the head
        // off to leave an empty slot continues.
        if (isMobHead) return;

        Level level = player.m_9236_();
        AABB searchBox = new AABB(player.m_20183_()).m_82400_(32.0D);

        List<IronGolem> nearbyGolems = level.m_45976_(IronGolem.class, searchBox);

        for (IronGolem golem : nearbyGolems) {
            // Calling equals on the player handles a golem with no current target, because equals
            // returns false for null.
            if (player.equals(golem.m_5448_()) || player.m_20148_().equals(golem.m_6120_())) {
                golem.m_6710_(null);
                golem.m_6925_(null);

                golem.m_7870_(0);
            }
        }
    }
}
