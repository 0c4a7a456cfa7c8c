/*
 * Checks how hostile mobs treat players already wearing a head, by reading m_5448_ after some
 * ticks. Zombies and skeletons ignore the wearer until hurt by them. Wither skeletons react to
 * leaving the ground or to movement. Creepers react only at close range. Piglins react through the
 * f_26334_ memory, and brutes to being approached. Endermen react unless stared at. Each mob
 * spawns at the origin and the wearer at a set distance.
 */
package com.prinedor.marzysmobheads;

import static com.prinedor.marzysmobheads.TestWorld.hurt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.Test;

public class MobHeadTest {
    private final TestWorld world = new TestWorld();

    private void assertLeavesWearerAloneUntilHurt(EntityType<? extends Mob> type, Item head) {
        Mob mob = world.spawn(type, 0, 0);
        ServerPlayer player = world.login(head, 3, 0);
        // For 100 ticks the wearer stands 3 blocks away and the mob has no target. One tick after
        // the wearer hurts it, the mob holds the wearer.
        world.tick(100);
        assertNull(mob.m_5448_());
        hurt(mob, player);
        world.tick(1);
        assertEquals(player, mob.m_5448_());
    }

    @Test
    public void zombiesLeaveZombieHeadWearersAloneUntilHurt() {
        assertLeavesWearerAloneUntilHurt(EntityType.ZOMBIE, Items.f_42681_);
    }

    @Test
    public void skeletonsLeaveSkullWearersAloneUntilHurt() {
        assertLeavesWearerAloneUntilHurt(EntityType.SKELETON, Items.f_42678_);
    }

    @Test
    public void witherSkeletonsWatchForSprintingOrJumpingWearers() {
        WitherSkeleton skeleton = world.spawn(EntityType.WITHER_SKELETON, 0, 0);
        ServerPlayer player = world.login(Items.f_42679_, 3, 0);
        // The target is recomputed each tick. It appears when the player leaves the ground, clears
        // when they are down and crouching, and returns after m_20334_(0.3, 0, 0) alone.
        world.tick(5);
        assertNull(skeleton.m_5448_());
        player.setOnGround(false);
        world.tick(1);
        assertEquals(player, skeleton.m_5448_());
        player.setOnGround(true);
        player.setShiftKeyDown(true);
        world.tick(1);
        assertNull(skeleton.m_5448_());
        player.setShiftKeyDown(false);
        player.m_20334_(0.3, 0, 0);
        world.tick(1);
        assertEquals(player, skeleton.m_5448_());
    }

    @Test
    public void aWitherSkeletonHitByACrouchingWearerHuntsThemForAWhile() {
        WitherSkeleton skeleton = world.spawn(EntityType.WITHER_SKELETON, 0, 0);
        // The hit comes while crouching, 10 blocks away. The skeleton still holds the player after
        // 150 ticks but not after 250, so the hunt ends between the two.
        ServerPlayer player = world.login(Items.f_42679_, 10, 0);
        player.setShiftKeyDown(true);
        hurt(skeleton, player);
        world.tick(150);
        assertEquals(player, skeleton.m_5448_());
        world.tick(100);
        assertNull(skeleton.m_5448_());
    }

    @Test
    public void creepersNoticeCreeperHeadWearersOnlyUpClose() {
        Mob creeper = world.spawn(EntityType.CREEPER, 0, 0);
        // At 8 blocks there is no target in 200 ticks; at 4 there is one within 200, so the
        // threshold lies between 4 and 8 blocks.
        ServerPlayer player = world.login(Items.f_42682_, 8, 0);
        world.tick(200);
        assertNull(creeper.m_5448_());
        player.setPos(4, 0, 0);
        world.tick(200);
        assertEquals(player, creeper.m_5448_());
    }

    @Test
    public void piglinsTargetPiglinHeadWearersOnlyWhenAngryAtThem() {
        Piglin piglin = world.spawn(EntityType.PIGLIN, 0, 0.5);
        ServerPlayer player = world.login(Items.f_260451_, 3, 0.5);
        world.tick(1);
        assertNull(piglin.m_5448_());
        // Writing the player's m_20148_ into f_26334_ is the only change before the target
        // appears.
        piglin.m_6274_().m_21879_(MemoryModuleType.f_26334_, player.m_20148_());
        world.tick(1);
        assertEquals(player, piglin.m_5448_());
    }

    @Test
    public void brutesTargetPiglinHeadWearersTooCloseUntilTheyLoseSightOfThem() {
        PiglinBrute brute = world.spawn(EntityType.PIGLIN_BRUTE, 0, 0.5);
        ServerPlayer player = world.login(Items.f_260451_, 3, 0.5);
        world.tick(1);
        assertNull(brute.m_5448_());
        // The player steps onto the brute's own spot for one tick and then returns to 3 blocks.
        // The brute now holds the player, which it did not at the first tick at 3.
        player.setPos(0.5, 0, 0.5);
        world.tick(1);
        player.setPos(3, 0, 0.5);
        world.tick(1);
        assertEquals(player, brute.m_5448_());
        // The stone at x 1 lies between the brute and the player. One tick later the brute drops
        // both the target and f_26334_.
        world.level.setBlockAndUpdate(new BlockPos(1, 1, 0), Blocks.STONE);
        world.tick(1);
        assertNull(brute.m_5448_());
        assertFalse(brute.m_6274_().m_21874_(MemoryModuleType.f_26334_));
    }

    @Test
    public void endermenHuntDragonHeadWearersUnlessStaredAt() {
        EnderMan enderman = world.spawn(EntityType.ENDERMAN, 0, 0);
        // A creative wearer 10 blocks away is ignored, while a wearer in the default game mode 40
        // blocks away is picked within a tick.
        ServerPlayer creative = world.login(Items.f_42683_, 10, 0);
        creative.setGameMode(GameType.CREATIVE);
        world.tick(1);
        assertNull(enderman.m_5448_());
        ServerPlayer player = world.login(Items.f_42683_, 40, 0);
        world.tick(1);
        assertEquals(player, enderman.m_5448_());
        // setBeingStaredAt clears both the target and the persistent anger within one tick.
        enderman.setBeingStaredAt();
        world.tick(1);
        assertNull(enderman.m_5448_());
        assertEquals(0, enderman.getRemainingPersistentAngerTime());
    }
}
