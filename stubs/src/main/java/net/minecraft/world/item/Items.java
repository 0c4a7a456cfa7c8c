// Stand-in for Minecraft 1.20.1 (Items): the items in use
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item();
    public static final Item ARROW = new Item();
    public static final Item f_42616_ = new Item();
    public static final Item f_42678_ = new Item();
    public static final Item f_42679_ = new Item();
    public static final Item f_42680_ = new Item();
    public static final Item f_42681_ = new Item();
    public static final Item f_42682_ = new Item();
    public static final Item f_42683_ = new Item();
    public static final Item f_260451_ = new Item();
}
