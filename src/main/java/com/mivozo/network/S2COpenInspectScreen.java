/*
 * Sends an InspectSnapshot from server to client, where it opens a screen through
 * ClientScreenOpener; the snapshot's own write and read define the wire format, so they must stay
 * mirror images.
 */
package com.mivozo.network;

import com.mivozo.client.ClientScreenOpener;
import com.mivozo.data.InspectSnapshot;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public final class S2COpenInspectScreen {
    private final InspectSnapshot snapshot;

    public S2COpenInspectScreen(InspectSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public static void encode(S2COpenInspectScreen message, PacketBuffer buffer) {
        message.snapshot.write(buffer);
    }

    public static S2COpenInspectScreen decode(PacketBuffer buffer) {
        return new S2COpenInspectScreen(InspectSnapshot.read(buffer));
    }

    public static void handle(S2COpenInspectScreen message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The client-only call is queued onto the main thread and wrapped by DistExecutor so it
        // runs only on the client side.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientScreenOpener.open(message.snapshot)));
        context.setPacketHandled(true);
    }
}
