// Stand-in for Minecraft 1.20.1 (MerchantOffer): a trade
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public record MerchantOffer(ItemStack m_45358_, ItemStack m_45368_, int getMaxUses, int xp, float priceMultiplier) {
}
