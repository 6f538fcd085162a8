/*
 * Mirrors the server's stamina value and draining flag onto the client: both go into the HUD
 * overlay's static fields, and the stamina is also stored in the local player's persistent data
 * under the server's key.
 */
package com.mivozo.network;

import com.mivozo.client.StaminaHudOverlay;
import com.mivozo.server.SprintStaminaHandler;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class StaminaSyncPacket {
    private final float stamina;
    private final boolean draining;

    public StaminaSyncPacket(float stamina, boolean draining) {
        this.stamina = stamina;
        this.draining = draining;
    }

    /**
     * Written as float then boolean; decode reads in the same order, so the two must change
     * together.
     */
    public static void encode(StaminaSyncPacket msg, PacketBuffer buf) {
        buf.writeFloat(msg.stamina);
        buf.writeBoolean(msg.draining);
    }

    public static StaminaSyncPacket decode(PacketBuffer buf) {
        return new StaminaSyncPacket(buf.readFloat(), buf.readBoolean());
    }

    public static void handle(StaminaSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            StaminaHudOverlay.stamina = msg.stamina;
            StaminaHudOverlay.draining = msg.draining;
            Minecraft mc = Minecraft.func_71410_x();
            // Only the persistent-data copy depends on this field being non-null; the HUD fields
            // are set regardless.
            if (mc.field_71439_g != null) {
                mc.field_71439_g.getPersistentData().func_74776_a(SprintStaminaHandler.NBT_STAMINA, msg.stamina);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
