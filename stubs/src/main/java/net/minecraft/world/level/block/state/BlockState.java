// Stand-in for Minecraft 1.20.1 (BlockState): a block, air or not, with tags
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record BlockState(boolean m_60795_, Set<TagKey> tags) {
    public boolean m_204336_(TagKey tag) { return tags.contains(tag); }
}
