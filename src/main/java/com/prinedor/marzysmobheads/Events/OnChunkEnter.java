/*
 * Decides whether a player has a temporary hardcore status and pushes that decision to the player.
 * Section crossings, dimension changes and logins all go through processHardcoreCheck. Once the
 * world-wide dragon flag is set, it clears the status. Otherwise it sets the status in one
 * dimension, and elsewhere only inside a padded box around a structure matching STRONGHOLD_KEY.
 * applyHardcoreStatus compares the result with the value stored on the player and sends a chat
 * message only when it changes. It stores the new value and sends a sync packet on every call.
 */
package com.prinedor.marzysmobheads.Events;

import com.prinedor.marzysmobheads.Hardcore.GlobalHardcoreState;
import com.prinedor.marzysmobheads.Hardcore.HoldingPlayerData;
import com.prinedor.marzysmobheads.Networking.PacketHandler;
import com.prinedor.marzysmobheads.Networking.SyncHardcorePacket;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "marzysmobheads", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OnChunkEnter {

    /**
     * Matched by equality against the registry key of each structure found at the player's
     * position.
     */
    private static final ResourceKey<Structure> STRONGHOLD_KEY = ResourceKey.m_135785_(Registries.f_256944_, BuiltinStructures.f_209855_.m_135782_());
    private static final ResourceKey<Structure> LOST_CASTLE_KEY = ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("tlc", "lost_castle"));

    @SubscribeEvent
    public static void onSectionEnter(EntityEvent.EnteringSection event) {
        // Only ServerPlayer instances continue, because applyHardcoreStatus casts to the hardcore
        // data interface and sends a packet to the player.
        if (event.getEntity() instanceof ServerPlayer player) {
            processHardcoreCheck(player);
        }
    }

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            processHardcoreCheck(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            processHardcoreCheck(player);
        }
    }

    private static void processHardcoreCheck(ServerPlayer player) {
        ServerLevel level = player.m_284548_();

        // Once the dragon flag is set, every check through this method ends here with false, so
        // the status cannot return by moving around.
        if (GlobalHardcoreState.get(level).isDragonDefeated()) {
            applyHardcoreStatus(player, false);
            return;
        }

        BlockPos pos = player.m_20183_();
        boolean shouldBeHardcore = false;

        // The End is always hardcore
        if (level.m_46472_() == Level.f_46430_) {
            shouldBeHardcore = true;
        } else {

            // Strongholds are hardcore
            Registry<Structure> structureRegistry = level.m_9598_().m_175515_(Registries.f_256944_);
            StructureManager structureManager = level.m_215010_();
            // The map's keys are the structures the structure manager reports for pos; its LongSet
            // values are not read here.
            Map<Structure, LongSet> structureMap = structureManager.m_220522_(pos);

            for (Map.Entry<Structure, ?> entry : structureMap.entrySet()) {
                Structure structure = entry.getKey();
                // A reverse registry lookup turns the Structure instance into its key; a structure
                // with no key gives null and is skipped.
                ResourceKey<Structure> currentKey = structureRegistry.m_7854_(structure).orElse(null);

                if (currentKey != null && currentKey.equals(STRONGHOLD_KEY)) {
                    // A null start, or one that fails the m_73603_ test, is skipped before its
                    // bounding box is read.
                    StructureStart start = structureManager.m_220494_(pos, structure);

                    if (start != null && start.m_73603_()) {
                        BoundingBox box = start.m_73601_();
                        // Widens the box by 10 blocks on both ends of every axis. For example,
                        // bounds of 100 and 200 on an axis accept positions 90 through 210.
                        int padding = 10;

                        // All six comparisons are inclusive, and the position must fall inside the
                        // padded range on all three axes at once.
                        if (pos.m_123341_() >= box.m_162395_() - padding && pos.m_123341_() <= box.m_162399_() + padding &&
                                pos.m_123343_() >= box.m_162398_() - padding && pos.m_123343_() <= box.m_162401_() + padding &&
                                pos.m_123342_() >= box.m_162396_() - padding && pos.m_123342_() <= box.m_162400_() + padding) {

                            shouldBeHardcore = true;
                            // The first matching structure decides the result, so the remaining
                            // entries are not checked.
                            break;
                        }
                    }
                }
            }
        }

        // Runs even when the result matches the stored value, so the client gets a sync packet on
        // every section crossing.
        applyHardcoreStatus(player, shouldBeHardcore);
    }

    /**
     * Public so the dragon-death handler can clear every online player. The cast throws
     * ClassCastException for a ServerPlayer that does not implement
     * HoldingPlayerData.IsHardCorePlayer.
     */
    public static void applyHardcoreStatus(ServerPlayer player, boolean shouldBeHardcore) {
        HoldingPlayerData.IsHardCorePlayer data = (HoldingPlayerData.IsHardCorePlayer) player;
        boolean wasHardcore = data.isTempHardcore();

        // Sends a message only on a change: false to true gives the purple bold warning, true to
        // false gives the green notice, and no change sends nothing.
        if (shouldBeHardcore && !wasHardcore) {
            player.m_213846_(Component.m_237113_("You have entered a cursed area! Hardcore activated.")
                    .m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD));
        } else if (!shouldBeHardcore && wasHardcore) {
            player.m_213846_(Component.m_237113_("The curse has been lifted...").m_130940_(ChatFormatting.GREEN));
        }

        data.setTempHardcore(shouldBeHardcore);
        // The flag is stored before the packet is sent, so the server's value and the synced value
        // match.
        PacketHandler.sendToPlayer(new SyncHardcorePacket(shouldBeHardcore), player);
    }
}
