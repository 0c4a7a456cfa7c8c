/*
 * Gives some illagers that join a server level as raiders a named head and possibly a totem-type
 * off-hand item. onRaidSpawn accepts illagers whose m_37885_ result is non-null and that are not
 * already wearing the head item, then rolls a 20% chance. applyInfiltratorGear names the head
 * after an online player 30% of the time when any are online, and otherwise uses
 * VillageZombieInfiltrator.generateRandomUsername. It then sets the head and off-hand slots.
 */
package com.prinedor.marzysmobheads.Events;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "marzysmobheads")
public class RaidMemberHandler {

    private static final Random RANDOM = new Random();

    private static final String[] PREFIX = {"One", "Super", "The", "Epic", "Dark", "Mega", "Classic", "Wild", "Techno", "Dan", "Mr", "Dream", "pebbly", "Mochi", "Vexor"};
    private static final String[] NOUN = {"Legacy", "Booty", "Hunter", "Warrior", "Ghost", "King", "Lord", "Shadow", "Blade", "TDM", "Beast", "Bud"};
    private static final String[] SUFFIX = {"MC", "LP", "YT", "PvP", "OG", "Games", "99", "Pro", "poot", "bepis", "player", "cool", "gamer"};

    @SubscribeEvent
    public static void onRaidSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;

        // The head check stops an already-equipped illager from being rolled again each time it
        // joins a level.
        if (event.getEntity() instanceof Raider raider
                && raider.m_37885_() != null
                && raider instanceof AbstractIllager illager
                && !illager.m_6844_(EquipmentSlot.HEAD).m_150930_(Items.f_42680_)) {

            // About one in five eligible illagers is equipped on each join.
            if (RANDOM.nextFloat() < 0.20f) {
                applyInfiltratorGear(illager);
            }
        }
    }

    private static void applyInfiltratorGear(AbstractIllager illager) {
        // 1. Give them a random player's head!
        ItemStack head = new ItemStack(Items.f_42680_);
        CompoundTag nbt = head.m_41784_();

        ServerLevel level = (ServerLevel) illager.m_9236_();
        List<ServerPlayer> onlinePlayers = level.m_7654_().m_6846_().m_11314_();

        String finalName;

        // Sometimes use an online player's name, otherwise a made-up one
        if (!onlinePlayers.isEmpty() && RANDOM.nextFloat() < 0.3f) {
            // The isEmpty check comes first, so nextInt never receives 0, which would throw.
            ServerPlayer selectedPlayer = onlinePlayers.get(RANDOM.nextInt(onlinePlayers.size()));
            finalName = selectedPlayer.m_36316_().getName();
        } else {
            // The name is built from VillageZombieInfiltrator's word lists.
            finalName = VillageZombieInfiltrator.generateRandomUsername();
        }
        // The skull owner is stored as a plain name string on the new head stack before it is
        // equipped.
        nbt.m_128359_("SkullOwner", finalName);

        illager.m_8061_(EquipmentSlot.HEAD, head);
        illager.m_21409_(EquipmentSlot.HEAD, 0.0f);

        // 2. Give them a totem half of the time
        if (RANDOM.nextBoolean()) {
            illager.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42616_));
        } else {
            illager.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        }
        illager.m_21409_(EquipmentSlot.OFFHAND, 1.0f);
    }
}
