/*
 * Checks that a freshly spawned Beedle offers exactly two trades: first the ARROW trade the Beedle
 * class adds itself, then a head for 32 of Items.f_42616_ with 12 uses. Across 200 spawns, every
 * head sold must be one of six items, and all six must show up.
 */
package com.prinedor.marzysmobheads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.Thelnfamous1.craft_of_the_wild.entity.Beedle;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.junit.Test;

public class BeedleTest {
    @Test
    public void beedleSellsOneRandomMobHeadAfterHisOwnTrades() {
        TestWorld world = new TestWorld();
        List<Item> heads = List.of(Items.f_42681_, Items.f_42678_, Items.f_42682_, Items.f_260451_, Items.f_42679_, Items.f_42683_);
        Set<Item> sold = new HashSet<>();
        // If each head were equally likely, the chance that some head never appears in 200 spawns
        // is at most 6 × (5/6)^200, about 1e-15, so the final set check is not expected to fail by
        // chance.
        for (int i = 0; i < 200; i++) {
            Beedle beedle = world.spawn(new EntityType<>(Beedle::new), 0, 0);
            MerchantOffers offers = beedle.getOffers();
            // assertSame requires the offers to be built once and cached, not rebuilt on every
            // call.
            assertSame(offers, beedle.getOffers());
            assertEquals(2, offers.size());
            assertTrue(offers.get(0).m_45368_().m_150930_(Items.ARROW));
            MerchantOffer head = offers.get(1);
            assertTrue(head.m_45358_().m_150930_(Items.f_42616_) && head.m_45358_().getCount() == 32 && head.getMaxUses() == 12);
            sold.add(head.m_45368_().m_41720_());
        }
        assertEquals(Set.copyOf(heads), sold);
    }
}
