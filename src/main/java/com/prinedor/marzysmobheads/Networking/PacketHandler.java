/*
 * Sets up one Forge SimpleChannel and sends server-to-client messages on it. register must run
 * before any send so that SyncHardcorePacket has its decoder, encoder and main-thread handler
 * bound to an id. sendToPlayer then hands a message to one player's connection.
 */
package com.prinedor.marzysmobheads.Networking;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    /**
     * Client and server accept a peer only when its version string equals this one exactly, so a
     * different value stops the channel from connecting.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("marzysmobheads", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids are given out in registration order starting at 0, so both sides must register
        // messages in the same order.
        int id = 0;
        INSTANCE.messageBuilder(SyncHardcorePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(SyncHardcorePacket::decode)
                .encoder(SyncHardcorePacket::encode)
                .consumerMainThread(SyncHardcorePacket::handle)
                .add();
    }

    public static void sendToPlayer(Object msg, ServerPlayer player) {
        INSTANCE.sendTo(msg, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
