/*
 * Builds the mod's one network channel and binds each message class to a numeric id plus its
 * encode, decode and handle methods; register must run before any send, and three of the messages
 * are limited to server-to-client delivery.
 */
package com.mivozo.network;

import java.util.Optional;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class MivoZoNetwork {
    public static final String PROTOCOL = "1";
    /**
     * Advanced once per registration, giving ids 0 to 3 in call order, so both ends must register
     * in this same order.
     */
    private static int packetId = 0;
    /**
     * Peers connect only when the remote side reports exactly version "1".
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("mivozo", "main"),
            () -> PROTOCOL,
            version -> PROTOCOL.equals(version),
            version -> PROTOCOL.equals(version)
    );

    public static void register() {
        CHANNEL.registerMessage(packetId++, ClientHelloPacket.class, ClientHelloPacket::encode, ClientHelloPacket::decode, ClientHelloPacket::handle);
        CHANNEL.registerMessage(packetId++, StaminaSyncPacket.class, StaminaSyncPacket::encode, StaminaSyncPacket::decode, StaminaSyncPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, PlayStaminaSoundPacket.class, PlayStaminaSoundPacket::encode, PlayStaminaSoundPacket::decode, PlayStaminaSoundPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, S2COpenInspectScreen.class, S2COpenInspectScreen::encode, S2COpenInspectScreen::decode, S2COpenInspectScreen::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
