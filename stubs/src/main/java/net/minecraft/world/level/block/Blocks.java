// Stand-in for Minecraft 1.20.1 (Blocks): the blocks in use
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static final BlockState AIR = new BlockState(true, Set.of());
    public static final BlockState STONE = new BlockState(false, Set.of());
    public static final BlockState RED_BED = new BlockState(false, Set.of(BlockTags.f_13038_));
}
