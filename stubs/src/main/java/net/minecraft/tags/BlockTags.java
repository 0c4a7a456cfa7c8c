// Stand-in for Minecraft 1.20.1 (BlockTags): block tags
package net.minecraft.tags;

public class BlockTags {
    public static final TagKey f_13038_ = new TagKey("beds");
}
