/*
 * Checks how often spawned mobs wear Items.f_42680_. Zombies near a registered home point and
 * pillagers in a raid do, at roughly the per1000 rate. The same mobs spawned elsewhere or outside
 * a raid never do. Each disguised mob must carry a SkullOwner name, a head drop chance of 0, an
 * offhand drop chance of 1, and either nothing or Items.f_42616_ in the offhand.
 */
package com.prinedor.marzysmobheads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.Test;

public class InfiltratorTest {
    private final TestWorld world = new TestWorld();

    // Spawns many mobs of each kind: outsiders never wear a head, insiders do at about the given rate, named and geared.
    private void assertInfiltrates(Supplier<Mob> insider, Supplier<Mob> outsider, int per1000) {
        world.login(null, 0, 0);
        Set<String> names = new HashSet<>();
        int disguised = 0, emeralds = 0;
        for (int i = 0; i < 1000; i++) {
            assertTrue(outsider.get().m_6844_(EquipmentSlot.HEAD).m_41619_());
            Mob mob = insider.get();
            ItemStack head = mob.m_6844_(EquipmentSlot.HEAD);
            if (head.m_41619_()) continue;
            disguised++;
            assertTrue(head.m_150930_(Items.f_42680_));
            names.add(head.getTag().getString("SkullOwner"));
            assertEquals(0, mob.getEquipmentDropChance(EquipmentSlot.HEAD), 0);
            assertEquals(1, mob.getEquipmentDropChance(EquipmentSlot.OFFHAND), 0);
            ItemStack offhand = mob.m_6844_(EquipmentSlot.OFFHAND);
            if (!offhand.m_41619_()) emeralds++;
            assertTrue(offhand.m_41619_() || offhand.m_150930_(Items.f_42616_));
        }
        // The count must lie strictly between half and one and a half times per1000: 50 to 150 for
        // zombies, 100 to 300 for raiders.
        assertTrue(disguised > per1000 / 2 && disguised < per1000 * 3 / 2);
        assertTrue(emeralds > 0 && emeralds < disguised);
        // TestWorld.login names every player Steve, and one logged in at the start; besides that,
        // more than 10 distinct owner names must appear.
        assertTrue(names.contains("Steve") && names.size() > 10);
    }

    @Test
    public void zombiesNearVillageHomesSometimesComeDisguised() {
        // Insiders spawn at 510, 505, about 11 blocks from this point; outsiders at 0, 0 are over
        // 700 away.
        world.level.m_8904_().add(new BlockPos(500, 0, 500), BuiltInRegistries.f_256941_.get(new ResourceLocation("minecraft", "home")));
        assertInfiltrates(() -> world.spawn(EntityType.ZOMBIE, 510, 505), () -> world.spawn(EntityType.ZOMBIE, 0, 0), 100);
    }

    @Test
    public void raidersSometimesComeDisguised() {
        Raid raid = new Raid();
        assertInfiltrates(() -> {
            Pillager pillager = EntityType.PILLAGER.create(world.level);
            // The raid is set before addFreshEntity, so the pillager already belongs to it when it
            // joins the level.
            pillager.setCurrentRaid(raid);
            world.level.addFreshEntity(pillager);
            return pillager;
        }, () -> world.spawn(EntityType.PILLAGER, 0, 0), 200);
    }
}
