// Stand-in for Forge's SimpleChannel, in one process: a message is encoded under its id, decoded back and handled
// on the other side (the client of this process, or the server with the sender as context).
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Messages never leave the process, and registration keeps no channel name or version, unlike
 * Forge's networked channel.
 */
public class SimpleChannel {
    private final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(id, type, encoder, decoder, handler, Optional.empty());
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        ids.put(type, id);
        messages.put(id, new Message<>(encoder, decoder, handler, direction));
    }

    /**
     * Encodes, decodes and handles the message at once on the calling thread, where Forge sends a
     * packet over the connection to be handled later on the receiving side.
     */
    public <M> void sendTo(M message, NetworkManager connection, NetworkDirection direction) {
        if (direction == NetworkDirection.PLAY_TO_CLIENT && connection.client == null) return;
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.func_150787_b(ids.get(message.getClass()));
        messageFor(message).encoder.accept(message, buffer);
        Message<?> received = messages.get(buffer.func_150792_a());
        if (received.direction.isPresent() && received.direction.get() != direction) return;
        received.handle(buffer, new NetworkEvent.Context(direction == NetworkDirection.PLAY_TO_SERVER ? connection.player : null));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        sendTo(message, target.connection, NetworkDirection.PLAY_TO_CLIENT);
    }

    public <M> void sendToServer(M message) {
        sendTo(message, Minecraft.func_71410_x().connection, NetworkDirection.PLAY_TO_SERVER);
    }

    @SuppressWarnings("unchecked")
    private <M> Message<M> messageFor(M message) {
        return (Message<M>) messages.get(ids.get(message.getClass()));
    }

    private static final class Message<M> {
        private final BiConsumer<M, PacketBuffer> encoder;
        private final Function<PacketBuffer, M> decoder;
        private final BiConsumer<M, Supplier<NetworkEvent.Context>> handler;
        private final Optional<NetworkDirection> direction;

        private Message(BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
                BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
            this.direction = direction;
        }

        private void handle(PacketBuffer buffer, NetworkEvent.Context context) {
            handler.accept(decoder.apply(buffer), () -> context);
        }
    }
}
