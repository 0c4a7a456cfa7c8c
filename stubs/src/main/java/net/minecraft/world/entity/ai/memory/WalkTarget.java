// Stand-in for Minecraft 1.20.1 (WalkTarget): where a brain walks to
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.Entity;

public record WalkTarget(Entity entity, float speedModifier, int closeEnoughDist) {
}
