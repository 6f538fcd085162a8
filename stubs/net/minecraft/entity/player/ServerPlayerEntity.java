// Stand-in for Minecraft's ServerPlayerEntity: a server player with its connection.
package net.minecraft.entity.player;

import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    /**
     * Made here; in Minecraft this stays null until a ServerPlayNetHandler is built for the
     * player.
     */
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(new NetworkManager(this));

    public ServerPlayerEntity(World world, String name) {
        super(world, name);
    }
}
