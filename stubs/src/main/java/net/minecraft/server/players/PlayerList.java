// Stand-in for Minecraft 1.20.1 (PlayerList): the online players and login
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public void placeNewPlayer(ServerPlayer player) {
        player.f_8906_ = new ServerGamePacketListenerImpl();
        player.m_284548_().addFreshEntity(player);
        players.add(player);
        // Sets the client's local player directly, which Minecraft's client does itself on login.
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(player.m_284548_().m_46472_(), true), player.m_36316_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public List<ServerPlayer> m_11314_() { return players; }
}
