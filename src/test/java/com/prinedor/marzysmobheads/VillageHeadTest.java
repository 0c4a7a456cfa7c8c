/*
 * Checks how village defenders and villagers react to players wearing heads. Golems, guards and
 * wolves target wearers of certain heads and act on removal: golems and guards drop the target,
 * and golems clear their anger too. Wolves stay angry after removal only if the wearer hurt them.
 * Villagers record a nearby Items.f_42681_ wearer under f_26323_ and step away from an
 * Items.f_42682_ wearer. Creative and spectator players are ignored.
 */
package com.prinedor.marzysmobheads;

import static com.prinedor.marzysmobheads.TestWorld.hurt;
import static com.prinedor.marzysmobheads.TestWorld.wear;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.Test;

import tallestegg.guardvillagers.entities.Guard;

public class VillageHeadTest {
    private final TestWorld world = new TestWorld();

    @Test
    public void golemsHuntMobHeadWearersAndCalmDownWhenTheHeadComesOff() {
        IronGolem golem = world.spawn(EntityType.IRON_GOLEM, 0, 0);
        // The Items.f_42682_ wearer 4 blocks away is not targeted in 100 ticks. The Items.f_42678_
        // wearer at the same distance on the other side is targeted within 200.
        world.login(Items.f_42682_, 4, 0);
        world.tick(100);
        assertNull(golem.m_5448_());
        ServerPlayer player = world.login(Items.f_42678_, -4, 0);
        world.tick(200);
        assertEquals(player, golem.m_5448_());
        assertTrue(golem.getRemainingPersistentAngerTime() > 0);
        // Clearing the head slot resets the target, m_6120_ and the anger at once, with no tick in
        // between.
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        assertNull(golem.m_5448_());
        assertNull(golem.m_6120_());
        assertEquals(0, golem.getRemainingPersistentAngerTime());
    }

    @Test
    public void guardsTargetMobHeadWearersOnly() {
        Guard guard = world.spawn(TestWorld.GUARD, 0, 0);
        ServerPlayer player = world.login(Items.f_42681_, 4, 0);
        world.tick(1);
        assertEquals(player, guard.m_5448_());
        // Swapping to Items.f_42682_ makes the guard drop the player on the next tick, so its
        // choice depends on which head is worn.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42682_));
        world.tick(1);
        assertNull(guard.m_5448_());
    }

    @Test
    public void wolvesHuntSkullWearersButNotCreativePlayers() {
        Wolf wolf = world.spawn(EntityType.WOLF, 0, 0);
        ServerPlayer creative = world.login(Items.f_42679_, 3, 0);
        creative.setGameMode(GameType.CREATIVE);
        world.tick(100);
        assertNull(wolf.m_5448_());
        // Each pass logs in a new wearer. Afterwards that player moves to x 100, so the next pass
        // starts with the fresh wearer 3 blocks away and the old one far off.
        for (boolean hurtWolf : new boolean[] {false, true}) {
            ServerPlayer player = world.login(Items.f_42678_, -3, 0);
            world.tick(200);
            assertEquals(player, wolf.m_5448_());
            if (hurtWolf) hurt(wolf, player);
            player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            world.tick(1);
            assertEquals(hurtWolf, wolf.getRemainingPersistentAngerTime() > 0);
            player.setPos(100, 0, 0);
        }
    }

    @Test
    public void villagersTakeANearbyZombieHeadWearerForAHostile() {
        Villager villager = world.spawn(EntityType.VILLAGER, 0, 0);
        // The spectator 2 blocks away and the wearer 7 blocks away are both ignored. A wearer 5
        // blocks away is recorded after one tick, so the range lies between 5 and 7.
        ServerPlayer spectator = world.login(Items.f_42681_, 2, 0);
        spectator.setGameMode(GameType.SPECTATOR);
        world.login(Items.f_42681_, 7, 0);
        world.tick(2);
        assertFalse(villager.m_6274_().m_21874_(MemoryModuleType.f_26323_));
        ServerPlayer player = world.login(Items.f_42681_, 0, 5);
        world.tick(1);
        assertEquals(player, villager.m_6274_().m_21952_(MemoryModuleType.f_26323_).orElseThrow());
    }

    @Test
    public void villagersBackAwayFromCreeperHeadsWhileThereIsGround() {
        Villager villager = world.spawn(EntityType.VILLAGER, 0.5, 0.5);
        Villager sleeper = world.spawn(EntityType.VILLAGER, 0.5, 4.5);
        sleeper.startSleeping(new BlockPos(0, 0, 4));
        Villager onBed = world.spawn(EntityType.VILLAGER, 0.5, -3.5);
        world.level.setBlockAndUpdate(new BlockPos(0, 0, -4), Blocks.RED_BED);
        // Stone is laid at y -1 from x -3 to 0, along the villager's way away from the player at x
        // 3.5.
        for (int x = -3; x <= 0; x++) world.level.setBlockAndUpdate(new BlockPos(x, -1, 0), Blocks.STONE);
        world.login(Items.f_42682_, 3.5, 0.5);
        world.tick(4);
        // In 4 ticks the villager turns to yaw -90 and moves one block away, to x -0.5. After 20
        // more ticks it is at x -2.
        assertEquals(-90, villager.getYRot(), 0.01);
        assertEquals(-0.5, villager.m_20185_(), 0.01);
        world.tick(20);
        assertEquals(-2, villager.m_20185_(), 0.01);
        // The sleeping villager and the one over the bed neither move nor turn.
        for (Villager still : new Villager[] {sleeper, onBed}) {
            assertEquals(0.5, still.m_20185_(), 0.01);
            assertEquals(0, still.getYRot(), 0.01);
        }

        // Builds a client-side level (second argument true) and calls the villager's m_8119_
        // directly 100 times with no server. The only check is that some particle was added.
        Level client = new Level(Level.f_46428_, true);
        Villager sweating = EntityType.VILLAGER.create(client);
        LocalPlayer local = new LocalPlayer(client, new GameProfile(UUID.randomUUID(), "Alex"));
        local.setPos(3, 0, 0);
        wear(local, Items.f_42682_);
        client.addFreshEntity(sweating);
        client.addFreshEntity(local);
        for (int i = 0; i < 100; i++) sweating.m_8119_();
        assertFalse(client.particles.isEmpty());
    }
}
