/*
 * Drives a temporary hardcore flag by moving players around. Entering the box of a structure
 * registered under BuiltinStructures.f_209855_, or entering Level.f_46430_, turns the flag on and
 * adds one chat line. Leaving turns it off and adds another. Killing the dragon turns it off for
 * that world, and it stays off after a restart. Each check reads the flag on both the server
 * player and the client player.
 */
package com.prinedor.marzysmobheads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prinedor.marzysmobheads.Hardcore.HoldingPlayerData.IsHardCorePlayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.junit.Test;

public class HardcoreCurseTest {
    private static final String CURSED = "You have entered a cursed area! Hardcore activated.";
    private static final String LIFTED = "The curse has been lifted...";

    /**
     * Both casts need the player classes to implement IsHardCorePlayer. The second read shows the
     * flag was passed on to the client player.
     */
    private static void assertCursed(boolean cursed, ServerPlayer player) {
        assertEquals(cursed, ((IsHardCorePlayer) player).isTempHardcore());
        assertEquals(cursed, ((IsHardCorePlayer) Minecraft.m_91087_().f_91074_).isTempHardcore());
    }

    private static List<String> chat(ServerPlayer player) {
        return player.chat.stream().map(Component::getString).toList();
    }

    @Test
    public void strongholdsAndTheEndCurseWhileThePlayerIsInThem() {
        TestWorld world = new TestWorld();
        Structure stronghold = world.server.registryAccess().m_175515_(Registries.f_256944_).get(BuiltinStructures.f_209855_.m_135782_());
        world.level.m_215010_().setStartForStructure(new StructureStart(stronghold, new BoundingBox(100, -40, 100, 180, 20, 180)));
        // A structure of another kind covers -80 to -20, and the player at -50, -50 stays
        // uncursed, so only the f_209855_ structure counts.
        world.level.m_215010_().setStartForStructure(new StructureStart(new Structure(), new BoundingBox(-80, -40, -80, -20, 20, -20)));
        ServerPlayer player = world.login(null, 0, 0);
        player.setPos(-50, 0, -50);
        assertCursed(false, player);
        // Two moves inside the 100-to-180 box add only one message. No tick runs, so setPos alone
        // triggers the check.
        player.setPos(120, 0, 120);
        player.setPos(130, 0, 130);
        assertCursed(true, player);
        player.setPos(300, 0, 300);
        assertCursed(false, player);
        player.changeDimension(world.server.m_129880_(Level.f_46430_));
        assertCursed(true, player);
        player.changeDimension(world.level);
        assertCursed(false, player);
        assertEquals(List.of(CURSED, LIFTED, CURSED, LIFTED), chat(player));

        // A player who logs in already inside the box is cursed at once and gets the message.
        ServerPlayer inside = world.login(null, 150, 150);
        assertCursed(true, inside);
        assertEquals(List.of(CURSED), chat(inside));
    }

    @Test
    public void theDragonsDeathLiftsTheCurseForGood() {
        TestWorld world = new TestWorld();
        ServerLevel end = world.server.m_129880_(Level.f_46430_);
        ServerPlayer player = world.login(null, 0, 0);
        player.changeDimension(end);
        EnderDragon dragon = EntityType.ENDER_DRAGON.create(end);
        end.addFreshEntity(dragon);
        dragon.m_6469_(new DamageSource(player), 1000);
        assertCursed(false, player);
        assertEquals(List.of(CURSED, LIFTED), chat(player));
        // A new TestWorld on the same folder shows the lifted curse is kept with the world's saved
        // data.
        world.server.stopServer();

        TestWorld restarted = new TestWorld(world.folder);
        ServerPlayer next = restarted.login(null, 0, 0);
        next.changeDimension(restarted.server.m_129880_(Level.f_46430_));
        assertCursed(false, next);
        // No chat at all, not even the message for entering Level.f_46430_.
        assertTrue(chat(next).isEmpty());
    }
}
