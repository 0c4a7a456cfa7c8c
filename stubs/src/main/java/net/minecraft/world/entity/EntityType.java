// Stand-in for Minecraft 1.20.1 (EntityType): entity kinds and their factories
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Has no factory, so create throws NullPointerException; Minecraft's player type returns null
     * instead.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>(null);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new);
    public static final EntityType<Skeleton> SKELETON = new EntityType<>(Skeleton::new);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = new EntityType<>(WitherSkeleton::new);
    public static final EntityType<Creeper> CREEPER = new EntityType<>(Creeper::new);
    public static final EntityType<EnderMan> ENDERMAN = new EntityType<>(EnderMan::new);
    public static final EntityType<Piglin> PIGLIN = new EntityType<>(Piglin::new);
    public static final EntityType<PiglinBrute> PIGLIN_BRUTE = new EntityType<>(PiglinBrute::new);
    public static final EntityType<Pillager> PILLAGER = new EntityType<>(Pillager::new);
    public static final EntityType<EnderDragon> ENDER_DRAGON = new EntityType<>(EnderDragon::new);
    public static final EntityType<IronGolem> IRON_GOLEM = new EntityType<>(IronGolem::new);
    public static final EntityType<Wolf> WOLF = new EntityType<>(Wolf::new);
    public static final EntityType<Villager> VILLAGER = new EntityType<>(Villager::new);
    private final BiFunction<EntityType<T>, Level, T> factory;
    public EntityType(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }
    /**
     * Calls the factory directly; Minecraft's create returns null when the type is not enabled in
     * the level's features.
     */
    public T create(Level level) { return factory.apply(this, level); }
}
