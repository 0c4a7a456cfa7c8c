// Stand-in for Minecraft 1.20.1 (Item): a kind of item
package net.minecraft.world.item;

public class Item {
}
