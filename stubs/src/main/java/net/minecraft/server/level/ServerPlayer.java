// Stand-in for Minecraft 1.20.1 (ServerPlayer): its chat and change of dimension
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_;
    public final List<Component> chat = new ArrayList<>();
    public ServerPlayer(ServerLevel level, GameProfile gameProfile) { super(level, gameProfile); }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    /**
     * Stores the message in the chat list instead of sending it to a client.
     */
    public void m_213846_(Component message) { chat.add(message); }

    public void changeDimension(ServerLevel destination) {
        discard();
        setLevel(destination);
        destination.addFreshEntity(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
    }
}
