/*
 * The no-argument constructor gives each instance its own new folder. Passing an existing folder
 * reopens it, as HardcoreCurseTest does after stopServer. The helpers place everything at y 0 and
 * return what they create, so tests can keep references and query them.
 */
package com.prinedor.marzysmobheads;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import tallestegg.guardvillagers.entities.Guard;

/** A stand-in server with the mod loaded, and short ways to fill its overworld. */
public class TestWorld {
    /**
     * A single shared Guard type, built from Guard::new, used by tests to spawn guards.
     */
    public static final EntityType<Guard> GUARD = new EntityType<>(Guard::new);
    public final Path folder;
    public final MinecraftServer server;
    public final ServerLevel level;

    public TestWorld() {
        this(newFolder());
    }

    public TestWorld(Path folder) {
        this.folder = folder;
        server = new MinecraftServer(folder);
        level = server.m_129880_(Level.f_46428_);
    }

    private static Path newFolder() {
        try {
            // createDirectories makes target if it is missing, and createTempDirectory adds a
            // unique folder with the prefix world, so instances never share saved data.
            return Files.createTempDirectory(Files.createDirectories(Path.of("target")), "world");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.create(level);
        // The position is set before addFreshEntity, so the entity enters the level at x, 0, z.
        entity.setPos(x, 0, z);
        level.addFreshEntity(entity);
        return entity;
    }

    public ServerPlayer login(Item head, double x, double z) {
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
        player.setPos(x, 0, z);
        // The head goes on before placeNewPlayer, so it is already worn when the player joins.
        // Every player is named Steve and gets a random UUID.
        if (head != null) wear(player, head);
        server.m_6846_().placeNewPlayer(player);
        return player;
    }

    public static void wear(LivingEntity entity, Item head) {
        entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(head));
    }

    public static void hurt(LivingEntity victim, LivingEntity attacker) {
        // One point of damage whose source is the attacker.
        victim.m_6469_(new DamageSource(attacker), 1);
    }

    public void tick(int times) {
        // A count of zero or less runs no ticks.
        for (int i = 0; i < times; i++) server.tickServer();
    }
}
