/*
 * Carries one boolean from server to client. encode and decode write and read it as a single
 * boolean, and handle copies it onto the client's f_91074_ only when that object implements
 * HoldingPlayerData.IsHardCorePlayer.
 */
package com.prinedor.marzysmobheads.Networking;

import com.prinedor.marzysmobheads.Hardcore.HoldingPlayerData;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncHardcorePacket {
    private final boolean isHardcore;

    public SyncHardcorePacket(boolean isHardcore) { this.isHardcore = isHardcore; }

    public static void encode(SyncHardcorePacket msg, FriendlyByteBuf buffer) {
        buffer.writeBoolean(msg.isHardcore);
    }

    public static SyncHardcorePacket decode(FriendlyByteBuf buffer) {
        return new SyncHardcorePacket(buffer.readBoolean());
    }

    public static void handle(SyncHardcorePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The update is queued rather than run here, and the packet is marked handled right after
        // queuing, before the queued work runs.
        ctx.get().enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91074_ instanceof HoldingPlayerData.IsHardCorePlayer data) {
                data.setTempHardcore(msg.isHardcore);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
