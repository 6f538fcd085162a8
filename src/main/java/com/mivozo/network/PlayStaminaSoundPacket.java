/*
 * Carries no payload: its arrival alone tells the client to play the heavy-breath sound, with
 * playback deferred from the network handler to the main thread.
 */
package com.mivozo.network;

import com.mivozo.registry.ModSounds;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PlayStaminaSoundPacket {
    public static void encode(PlayStaminaSoundPacket msg, PacketBuffer buf) {}

    public static PlayStaminaSoundPacket decode(PacketBuffer buf) { return new PlayStaminaSoundPacket(); }

    public static void handle(PlayStaminaSoundPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            // When this client field is null the sound is skipped and the packet is still marked
            // handled.
            if (mc.field_71439_g != null) {
                mc.field_71439_g.func_184185_a(ModSounds.HEAVY_BREATH, 0.2f, 1.0f);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
