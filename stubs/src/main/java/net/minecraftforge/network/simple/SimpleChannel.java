// Stand-in for Forge 47 (SimpleChannel): messages over the loopback
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
    /**
     * Ignores the id and direction, unlike Forge; builders are keyed by message class.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(type); }

    /**
     * Encodes, decodes and handles at once on this thread, ignoring connection and direction;
     * Forge sends the bytes to the client.
     */
    @SuppressWarnings("unchecked")
    public void sendTo(Object message, Connection connection, NetworkDirection direction) {
        MessageBuilder<Object> builder = (MessageBuilder<Object>) messages.get(message.getClass());
        if (builder == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        builder.encoder.accept(message, buffer);
        NetworkEvent.Context context = new NetworkEvent.Context();
        builder.consumer.accept(builder.decoder.apply(buffer), () -> context);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type) { this.type = type; }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() { messages.put(type, this); }
    }
}
