package com.prinedor.marzysmobheads.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Targets another mod's class by name, so it only applies when that class is present. remap =
 * false because its members keep that mod's names.
 */
@Mixin(targets = "com.Thelnfamous1.craft_of_the_wild.entity.Beedle")
public abstract class BeedleRandomHeadMixin {

    @Shadow(remap = false)
    protected MerchantOffers offers;

    /**
     * Appends a head trade each time offers are rebuilt, so repeated calls may each add another
     * trade with a fresh random pick.
     */
    @Inject(method = "updateTrades", at = @At("TAIL"), remap = false)
    private void addRandomHeadTrade(CallbackInfo ci) {
        // Make sure there is an offer list to add to
        if (this.offers == null) {
            this.offers = new MerchantOffers();
        }

        // Create a list of all heads you want in the pool
        List<ItemStack> heads = new ArrayList<>();
        heads.add(new ItemStack(Items.f_42681_)); // Zombie
        heads.add(new ItemStack(Items.f_42678_)); // Skeleton
        heads.add(new ItemStack(Items.f_42682_)); // Creeper
        heads.add(new ItemStack(Items.f_260451_)); // Piglin
        heads.add(new ItemStack(Items.f_42679_)); // Wither Skeleton
        heads.add(new ItemStack(Items.f_42683_)); // Dragon Head

        // Pick a random head from the pool
        Random random = new Random();
        // Each of the six heads is equally likely, 1 in 6.
        ItemStack chosenHead = heads.get(random.nextInt(heads.size()));

        // Make it cost 32 emeralds
        MerchantOffer headTrade = new MerchantOffer(
                new ItemStack(Items.f_42616_, 32), // 32 Emeralds input
                chosenHead,                        // Randomized head output
                12,                                // Max uses
                1,                                 // Trade XP reward
                0.05F                              // Price multiplier
        );

        this.offers.add(headTrade);
    }
}
