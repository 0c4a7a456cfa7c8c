/*
 * Tracks a per-player hardcore flag in a static WeakHashMap, so entries can vanish once a player
 * object is no longer strongly referenced. A player never set reads as false, and removePlayer
 * drops an entry at once.
 */
package com.prinedor.marzysmobheads.Hardcore;

import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;

public class HardcoreState {
    private static final WeakHashMap<ServerPlayer, Boolean> hardcorePlayers = new WeakHashMap<>();

    public static void setHardcore(ServerPlayer player, boolean value) {
        hardcorePlayers.put(player, value);
    }

    public static boolean isHardcore(ServerPlayer player) {
        return hardcorePlayers.getOrDefault(player, false);
    }

    public static void removePlayer(ServerPlayer player) {
        hardcorePlayers.remove(player);
    }
}
