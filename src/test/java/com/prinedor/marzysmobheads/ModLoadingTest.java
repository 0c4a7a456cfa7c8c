/*
 * Starts a TestWorld and calls Mixin's audit() so every mixin gets applied. It then collects the
 * distinct mixin names from MixinMerged annotations on the declared methods of 14 target classes;
 * exactly 23 must appear. Last, it checks that a hardcore status set on the server reaches the
 * client player.
 */
package com.prinedor.marzysmobheads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Thelnfamous1.craft_of_the_wild.entity.Beedle;
import com.prinedor.marzysmobheads.Events.OnChunkEnter;
import com.prinedor.marzysmobheads.Hardcore.HoldingPlayerData.IsHardCorePlayer;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.monster.piglin.PiglinBruteAi;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

import org.junit.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import tallestegg.guardvillagers.HandlerEvents;
import tallestegg.guardvillagers.entities.Guard;

public class ModLoadingTest {
    @Test
    public void startingAServerLoadsTheModAndAppliesEveryMixin() {
        TestWorld world = new TestWorld();
        MixinEnvironment.getCurrentEnvironment().audit();
        // Only these classes are scanned, so a mixin on any other class is not counted unless its
        // class is added here and the expected count is changed.
        Set<String> applied = Stream.of(Beedle.class, Creeper.class, Wolf.class, EnderMan.class, LivingEntity.class, IronGolem.class, Guard.class, HandlerEvents.class,
                        Zombie.class, PiglinAi.class, PiglinBruteAi.class, Player.class, Mob.class, Villager.class)
                .flatMap(target -> Arrays.stream(target.getDeclaredMethods())).map(method -> method.getAnnotation(MixinMerged.class))
                .filter(Objects::nonNull).map(MixinMerged::mixin).collect(Collectors.toSet());
        // The set keeps one entry per mixin even if it merges into several methods or classes, so
        // 23 counts mixins, not merged methods.
        assertEquals(23, applied.size());

        // The mod's constructor registered its packet: the hardcore flag reaches the client.
        OnChunkEnter.applyHardcoreStatus(world.login(null, 0, 0), true);
        // The flag is read from Minecraft.m_91087_().f_91074_, the client player, not from the
        // ServerPlayer passed in.
        assertTrue(((IsHardCorePlayer) Minecraft.m_91087_().f_91074_).isTempHardcore());
    }
}
