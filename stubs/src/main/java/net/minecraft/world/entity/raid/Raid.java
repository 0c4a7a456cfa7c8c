// Stand-in for Minecraft 1.20.1 (Raid): a raid on a village
package net.minecraft.world.entity.raid;

public class Raid {
}
