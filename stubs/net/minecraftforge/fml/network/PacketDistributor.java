// Stand-in for Forge's PacketDistributor: one player as the target.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;

/**
 * Offers only the PLAYER target, unlike Forge, which also has others such as ALL and SERVER.
 */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(((ServerPlayerEntity) target.get()).field_71135_a.field_147371_a);
    }

    public static class PacketTarget {
        public final NetworkManager connection;

        PacketTarget(NetworkManager connection) {
            this.connection = connection;
        }
    }
}
