/*
 * Exercises DisguiseManager inside a live TestWorld. A mob wearing Items.f_42680_ joins
 * DISGUISED_ENTITIES after a tick. Golems, guards and villagers then leave it alone or deal with
 * it peacefully, until it hurts a villager or, for a guard or golem, the defender itself. Entities
 * are placed at chosen x and z offsets, so distance decides who reacts. Many checks run with no
 * tick after hurt, discard or m_6710_, so those reactions must happen inside the call. JUnit
 * builds a new instance for each test, so each test gets its own world.
 */
package com.prinedor.marzysmobheads;

import static com.prinedor.marzysmobheads.DisguiseManager.DISGUISED_ENTITIES;
import static com.prinedor.marzysmobheads.TestWorld.hurt;
import static com.prinedor.marzysmobheads.TestWorld.wear;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;

import org.junit.Test;

import tallestegg.guardvillagers.entities.Guard;

public class DisguiseTest {
    private final TestWorld world = new TestWorld();

    /**
     * Calls m_8119_ on the zombie alone instead of ticking the server. The first test shows that
     * putting on the head by itself does not yet add a mob to DISGUISED_ENTITIES.
     */
    private Zombie disguisedZombie(double x) {
        Zombie zombie = world.spawn(EntityType.ZOMBIE, x, 0);
        wear(zombie, Items.f_42680_);
        zombie.m_8119_();
        return zombie;
    }

    @Test
    public void aPlayerHeadDisguisesUntilItIsOffOrTheWearerIsGone() {
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 0, 0);
        wear(zombie, Items.f_42680_);
        assertFalse(DISGUISED_ENTITIES.contains(zombie));
        world.tick(1);
        assertTrue(DISGUISED_ENTITIES.contains(zombie));
        zombie.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        world.tick(1);
        assertFalse(DISGUISED_ENTITIES.contains(zombie));

        Villager villager = world.spawn(EntityType.VILLAGER, 2, 0);
        // These two cover two ways of leaving: discard, and a 100-damage hit credited to the
        // villager.
        Zombie leaving = disguisedZombie(0), dying = disguisedZombie(0);
        // Marking them as witnessed gives WITNESSES entries that removal must clear as well.
        DisguiseManager.markAsWitness(leaving, villager);
        DisguiseManager.markAsWitness(dying, villager);
        leaving.discard();
        dying.m_6469_(new DamageSource(villager), 100);
        // No tick runs after the discard or the fatal hit, so both collections must drop the
        // zombie at that moment.
        for (Zombie gone : new Zombie[] {leaving, dying}) {
            assertFalse(DISGUISED_ENTITIES.contains(gone) || DisguiseManager.WITNESSES.containsKey(gone));
        }
    }

    @Test
    public void golemsLeaveDisguisedMobsAloneUntilTheyHurtAVillager() {
        IronGolem golem = world.spawn(EntityType.IRON_GOLEM, 0, 0);
        Zombie zombie = disguisedZombie(3);
        world.tick(100);
        assertNull(golem.m_5448_());
        // A bare zombie 3 blocks away on the other side does get targeted, so the earlier null is
        // down to the head.
        Zombie bare = world.spawn(EntityType.ZOMBIE, -3, 0);
        world.tick(100);
        assertEquals(bare, golem.m_5448_());

        Villager villager = world.spawn(EntityType.VILLAGER, 20, 0);
        // The zombie is 17 blocks from the villager and 3 from the first golem. This golem is 40
        // from the villager and 57 from the zombie, and it must stay without a target.
        IronGolem farAway = world.spawn(EntityType.IRON_GOLEM, 60, 0);
        // The first golem already holds the bare zombie, yet this hurt makes it switch to the
        // disguised one with no tick in between.
        hurt(villager, zombie);
        assertEquals(zombie, golem.m_5448_());
        assertNull(farAway.m_5448_());
    }

    @Test
    public void aGolemHurtByADisguisedMobStaysCalmUnlessTheMobHurtAVillager() {
        // Both passes spawn at the same spots, so entities from the first pass are still present
        // in the second.
        for (boolean hurtVillager : new boolean[] {false, true}) {
            IronGolem golem = world.spawn(EntityType.IRON_GOLEM, 100, 0);
            Zombie zombie = disguisedZombie(102);
            hurt(golem, zombie);
            // The victim is about 200 blocks from the golem, so the only difference between the
            // passes is whether it is a villager or a logged-in player.
            hurt(hurtVillager ? world.spawn(EntityType.VILLAGER, 300, 0) : world.login(null, 300, 0), zombie);
            world.tick(1);
            // Being hurt is enough for the golem to target the zombie in both passes. Only the
            // persistent anger and m_6120_ depend on a villager having been hurt.
            assertEquals(zombie, golem.m_5448_());
            assertEquals(hurtVillager, golem.getRemainingPersistentAngerTime() > 0);
            assertEquals(hurtVillager ? zombie.m_20148_() : null, golem.m_6120_());
        }
    }

    @Test
    public void guardsIgnoreDisguisedMobsUntilTheyHurtAGuardOrAVillager() {
        Guard guard = world.spawn(TestWorld.GUARD, 0, 0);
        Zombie zombie = disguisedZombie(3);
        Villager villager = world.spawn(EntityType.VILLAGER, 6, 0);
        // The guard is pointed at the zombie directly, yet m_5448_ stays null and m_6779_ rejects
        // the zombie, so the disguise overrides even an explicit m_6710_ call.
        world.tick(40);
        zombie.m_6710_(villager);
        guard.m_6710_(zombie);
        assertNull(guard.m_5448_());
        assertFalse(guard.m_6779_(zombie));

        hurt(guard, zombie);
        world.tick(1);
        assertEquals(zombie, guard.m_5448_());

        Guard other = world.spawn(TestWorld.GUARD, 0, 8);
        IronGolem golem = world.spawn(EntityType.IRON_GOLEM, 0, -8);
        // Hurting a player 30 blocks away leaves the second guard and the golem without a target.
        // Only hurting the villager makes both take the zombie, each time followed by the zombie's
        // m_6710_ with no tick.
        hurt(world.login(null, 30, 0), zombie);
        zombie.m_6710_(villager);
        assertNull(other.m_5448_());
        assertNull(golem.m_5448_());
        hurt(villager, zombie);
        zombie.m_6710_(villager);
        assertEquals(zombie, other.m_5448_());
        assertEquals(zombie, golem.m_5448_());
    }

    @Test
    public void disguisedZombiesGoForVillagersInsteadOfGolems() {
        Zombie zombie = disguisedZombie(0);
        IronGolem golem = world.spawn(EntityType.IRON_GOLEM, 6, 0);
        // Every pass forces the golem onto the zombie, and the next tick must clear it again, 100
        // times over.
        for (int i = 0; i < 100; i++) {
            world.tick(1);
            assertNotEquals(golem, zombie.m_5448_());
            zombie.m_6710_(golem);
        }
        Villager villager = world.spawn(EntityType.VILLAGER, -3, 0);
        // The guard, 2 blocks away, is nearer than the villager at 3. The zombie ends up holding
        // the guard, while m_6084_ still holds for both the zombie and the villager.
        Guard nearer = world.spawn(TestWorld.GUARD, 0, 2);
        world.tick(100);
        assertEquals(nearer, zombie.m_5448_());
        assertTrue(zombie.m_6084_() && villager.m_6084_());

        // A pillager wearing the head is pointed at a player 10 blocks away, yet within one tick
        // it switches to the golem 3 blocks away.
        Pillager raider = world.spawn(EntityType.PILLAGER, 50, 0);
        wear(raider, Items.f_42680_);
        IronGolem nearby = world.spawn(EntityType.IRON_GOLEM, 53, 0);
        raider.m_6710_(world.login(null, 60, 0));
        world.tick(1);
        assertEquals(nearby, raider.m_5448_());
    }

    @Test
    public void villagersTradeWithADisguisedMobUntilTheySeeItBetrayThem() {
        Villager villager = world.spawn(EntityType.VILLAGER, 0, 0);
        Villager witness = world.spawn(EntityType.VILLAGER, 0, 15);
        for (Villager trader : new Villager[] {villager, witness}) {
            trader.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42616_), new ItemStack(Items.ARROW), 12, 1, 0.05F));
        }
        // The zombie is 5 blocks from the trader and about 15.8 from the witness (5 and 15 along
        // the two axes).
        Zombie zombie = disguisedZombie(5);
        world.tick(2);
        Brain brain = villager.m_6274_();
        assertFalse(brain.m_21874_(MemoryModuleType.f_26323_));
        assertTrue(villager.m_6844_(EquipmentSlot.MAINHAND).m_41619_() && !brain.m_21874_(MemoryModuleType.f_26370_));
        // Putting the offer's price item in the zombie's offhand starts the trade. Within 20 ticks
        // the trader holds the ARROW result and its brain points at the zombie, while the
        // witness's main hand still passes m_41619_.
        zombie.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42616_));
        world.tick(20);
        assertTrue(villager.m_6844_(EquipmentSlot.MAINHAND).m_150930_(Items.ARROW));
        assertEquals(zombie, brain.m_21952_(MemoryModuleType.f_26370_).orElseThrow().entity());
        assertEquals(zombie, brain.m_21952_(MemoryModuleType.f_26374_).orElseThrow());
        assertTrue(witness.m_6844_(EquipmentSlot.MAINHAND).m_41619_());

        // One hurt, with no tick, marks the betrayal for both villagers, the distant witness
        // included. It sets f_26323_ and f_26381_ and clears f_26374_.
        hurt(villager, zombie);
        for (Villager seen : new Villager[] {villager, witness}) {
            assertTrue(DisguiseManager.hasSeenBetrayal(zombie, seen));
            assertEquals(zombie, seen.m_6274_().m_21952_(MemoryModuleType.f_26323_).orElseThrow());
            assertTrue(seen.m_6274_().m_21874_(MemoryModuleType.f_26381_) && !seen.m_6274_().m_21874_(MemoryModuleType.f_26374_));
        }
        // Twenty ticks later the trader's main hand passes m_41619_ again, and f_26323_ still
        // names the zombie.
        world.tick(20);
        assertTrue(villager.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
        assertEquals(zombie, brain.m_21952_(MemoryModuleType.f_26323_).orElseThrow());
    }
}
