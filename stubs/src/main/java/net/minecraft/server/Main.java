// Stand-in for Minecraft 1.20.1 (the dedicated server's Main): the start example
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Unlike the game's server entry point, this runs a scripted scene: a player wearing the head
 * named by the first argument (zombie_head by default, exit code 2 if unknown) stands among five
 * mobs for 100 ticks, then each mob's target and the player's chat are printed.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        Map<String, Item> heads = new TreeMap<>(Map.of("zombie_head", Items.f_42681_, "skeleton_skull", Items.f_42678_, "wither_skeleton_skull", Items.f_42679_,
                "creeper_head", Items.f_42682_, "piglin_head", Items.f_260451_, "dragon_head", Items.f_42683_, "player_head", Items.f_42680_));
        String name = args.length > 0 ? args[0] : "zombie_head";
        if (!heads.containsKey(name)) {
            System.err.println("Unknown head " + name + "; choose one of " + heads.keySet());
            System.exit(2);
        }
        MinecraftServer server = new MinecraftServer(Files.createTempDirectory("world"));
        ServerLevel level = server.m_129880_(Level.f_46428_);
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(heads.get(name)));
        server.m_6846_().placeNewPlayer(player);
        List<EntityType<? extends Mob>> types = List.of(EntityType.ZOMBIE, EntityType.SKELETON, EntityType.CREEPER, EntityType.IRON_GOLEM, EntityType.VILLAGER);
        List<Mob> mobs = types.stream().map(type -> (Mob) type.create(level)).toList();
        for (int i = 0; i < mobs.size(); i++) {
            double angle = 2 * Math.PI * i / mobs.size();
            mobs.get(i).setPos(4 * Math.cos(angle), 0, 4 * Math.sin(angle));
            level.addFreshEntity(mobs.get(i));
        }
        for (int tick = 0; tick < 100; tick++) server.tickServer();
        System.out.println("Steve wears " + name);
        for (Mob mob : mobs) System.out.println(mob.getClass().getSimpleName() + " targets " + describe(mob.m_5448_()));
        System.out.println(player.chat.isEmpty() ? "No chat" : "Chat:");
        player.chat.stream().map(Component::getString).forEach(line -> System.out.println("  " + line));
        server.stopServer();
    }

    private static String describe(LivingEntity target) {
        if (target == null) return "nothing";
        return target instanceof Player player ? player.m_36316_().getName() : target.getClass().getSimpleName();
    }
}
