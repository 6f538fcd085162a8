// Stand-in for Minecraft's NetworkManager: a server player's connection, with the client in this process at its other end (null when none).
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkManager {
    public final ServerPlayerEntity player;
    public Minecraft client;

    public NetworkManager(ServerPlayerEntity player) {
        this.player = player;
    }
}
