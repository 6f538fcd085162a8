/*
 * Empty message: encode writes nothing and decode builds a fresh instance, so only the packet's
 * arrival carries meaning, and handle uses it to record its sender in ServerPlayerTracker.
 */
package com.mivozo.network;

import com.mivozo.server.ServerPlayerTracker;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ClientHelloPacket {
    public static void encode(ClientHelloPacket msg, PacketBuffer buf) {}

    public static ClientHelloPacket decode(PacketBuffer buf) { return new ClientHelloPacket(); }

    /**
     * Marks the sending player as having the mod.
     */
    public static void handle(ClientHelloPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The mark is queued with enqueueWork rather than made on the thread that delivered the
        // packet, and the packet is flagged handled without waiting for that work to run.
        ctx.get().enqueueWork(() -> ServerPlayerTracker.markPresent(ctx.get().getSender()));
        ctx.get().setPacketHandled(true);
    }
}
