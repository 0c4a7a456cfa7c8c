// Stand-in for Minecraft 1.20.1 (Structure): a kind of structure
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
