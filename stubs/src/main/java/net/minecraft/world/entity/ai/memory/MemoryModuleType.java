// Stand-in for Minecraft 1.20.1 (MemoryModuleType): the kinds of memory a brain holds
package net.minecraft.world.entity.ai.memory;

import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<NearestVisibleLivingEntities> f_148205_ = new MemoryModuleType<>();
    public static final MemoryModuleType<LivingEntity> f_26323_ = new MemoryModuleType<>();
    public static final MemoryModuleType<UUID> f_26334_ = new MemoryModuleType<>();
    public static final MemoryModuleType<WalkTarget> f_26370_ = new MemoryModuleType<>();
    public static final MemoryModuleType<LivingEntity> f_26374_ = new MemoryModuleType<>();
    public static final MemoryModuleType<DamageSource> f_26381_ = new MemoryModuleType<>();
}
