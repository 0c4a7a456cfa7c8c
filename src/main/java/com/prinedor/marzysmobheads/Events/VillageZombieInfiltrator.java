/*
 * Gives some zombies that join a server level near village points of interest a named head, and
 * sometimes an off-hand item. onZombieSpawn skips zombies already wearing the head item. It then
 * looks for a POI within 15 blocks whose registry path contains "job" or "home" or equals
 * "meeting", and rolls a 10% chance. applyInfiltratorGear names the head after an online player
 * 15% of the time, and otherwise uses generateRandomUsername, which RaidMemberHandler also calls.
 */
package com.prinedor.marzysmobheads.Events;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "marzysmobheads")
public class VillageZombieInfiltrator {

    private static final Random RANDOM = new Random();
    /**
     * Word lists for generateRandomUsername; the chosen pieces are joined with no separator.
     */
    private static final String[] PREFIX = {"One", "Super", "The", "Epic", "Dark", "Mega", "Classic", "Wild", "Techno", "Dan", "Mr", "Dream", "pebbly", "Mochi", "Vexor", "party", "waffle", "pancake", "tinker", "matcha"};
    private static final String[] NOUN = {"Legacy", "Booty", "Hunter", "Warrior", "Ghost", "King", "Lord", "Shadow", "Blade", "TDM", "Beast", "Bud", "epic", "gamer", "fart", "howl", "howls", "graphite", "lol", "poot", "booty"};
    private static final String[] SUFFIX = {"MC", "LP", "YT", "PvP", "OG", "Games", "99", "Pro", "poot", "bepis", "player", "cool", "gamer", "burger", "21", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "fan56"};

    @SubscribeEvent
    public static void onZombieSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;

        // Zombies already wearing the head item are skipped, so one that joins again is not
        // re-rolled or re-equipped.
        if (event.getEntity() instanceof Zombie zombie && !zombie.m_6844_(EquipmentSlot.HEAD).m_150930_(Items.f_42680_)) {
            ServerLevel level = (ServerLevel) event.getLevel();
            BlockPos pos = zombie.m_20183_();
            // Village POIs (workstations, beds, bells) within range mark a village
            boolean nearVillage = level.m_8904_().m_27181_(holder -> true, pos, 15, PoiManager.Occupancy.ANY)
                    .anyMatch(poi -> {
                        // Maps the POI type back to its registry id; a null id counts as no match.
                        ResourceLocation name = BuiltInRegistries.f_256941_.m_7981_(poi.m_218018_().m_203334_());
                        // Only the path is tested, by substring, so a POI from any namespace whose
                        // path contains "job" or "home" also marks a village.
                        return name != null && (name.m_135815_().contains("job") || name.m_135815_().contains("home") || name.m_135815_().equals("meeting"));
                    });

            // Only about one in ten zombies near a village is equipped.
            if (nearVillage && RANDOM.nextFloat() < 0.10f) {
                applyInfiltratorGear(zombie);
            }
        }
    }

    private static void applyInfiltratorGear(Zombie zombie) {
        ItemStack head = new ItemStack(Items.f_42680_);
        CompoundTag nbt = head.m_41784_();

        ServerLevel level = (ServerLevel) zombie.m_9236_();
        List<ServerPlayer> onlinePlayers = level.m_7654_().m_6846_().m_11314_();

        String finalName;

        // The empty check keeps nextInt from receiving 0. The 15% chance is half the raider
        // handler's 30%.
        if (!onlinePlayers.isEmpty() && RANDOM.nextFloat() < 0.15f) {
            ServerPlayer selectedPlayer = onlinePlayers.get(RANDOM.nextInt(onlinePlayers.size()));
            finalName = selectedPlayer.m_36316_().getName();
        } else {
            finalName = generateRandomUsername();
        }

        nbt.m_128359_("SkullOwner", finalName);

        zombie.m_8061_(EquipmentSlot.HEAD, head);
        zombie.m_21409_(EquipmentSlot.HEAD, 0.0f);

        // There is a 40% chance of the item; otherwise the off-hand is set to the empty stack
        // constant, which replaces what the zombie held.
        if (RANDOM.nextFloat() < 0.40f) {
            zombie.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42616_));
        } else {
            zombie.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        }

        zombie.m_21409_(EquipmentSlot.OFFHAND, 1.0f);
    }

    /**
     * Picks one of three equally likely shapes: prefix plus noun, noun plus suffix, or noun plus a
     * number from 0 to 99. For example, pattern 2 with noun "Ghost" and a draw of 42 gives
     * "Ghost42". Nothing checks the result against real players or earlier names, so duplicates
     * can occur.
     */
    public static String generateRandomUsername() {
        int pattern = RANDOM.nextInt(3);
        if (pattern == 0) return PREFIX[RANDOM.nextInt(PREFIX.length)] + NOUN[RANDOM.nextInt(NOUN.length)];
        else if (pattern == 1) return NOUN[RANDOM.nextInt(NOUN.length)] + SUFFIX[RANDOM.nextInt(SUFFIX.length)];
        else return NOUN[RANDOM.nextInt(NOUN.length)] + RANDOM.nextInt(100);
    }
}
