// Stand-in for Craft of the Wild (Beedle): the merchant; updateTrades fills his offers once
package com.Thelnfamous1.craft_of_the_wild.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Beedle extends PathfinderMob {
    protected MerchantOffers offers;
    public Beedle(EntityType<? extends Beedle> type, Level level) { super(type, level); }

    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades();
        }
        return offers;
    }

    protected void updateTrades() { offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, 2), new ItemStack(Items.ARROW, 8), 16, 1, 0.05F)); }
}
