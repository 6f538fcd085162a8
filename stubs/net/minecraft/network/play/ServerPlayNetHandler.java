// Stand-in for Minecraft's ServerPlayNetHandler.
package net.minecraft.network.play;

import net.minecraft.network.NetworkManager;

public class ServerPlayNetHandler {
    public final NetworkManager field_147371_a;

    public ServerPlayNetHandler(NetworkManager connection) {
        this.field_147371_a = connection;
    }
}
