/*
 * Registers an inspect command with one player argument; running it snapshots that player's items
 * on the server and sends the snapshot only to the player who ran the command, in a packet that
 * opens an inspect screen.
 */
package com.mivozo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mivozo.data.SnapshotFactory;
import com.mivozo.network.MivoZoNetwork;
import com.mivozo.network.S2COpenInspectScreen;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.network.PacketDistributor;

public final class InspectCommand {

    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(Commands.func_197057_a("inspect")
            .then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
                .executes(c -> inspect(c.getSource().func_197035_h(), EntityArgument.func_197089_d(c, "player")))));
    }

    /**
     * The snapshot is built at the moment the command runs, and 1 is returned as the command's
     * success count.
     */
    private static int inspect(ServerPlayerEntity viewer, ServerPlayerEntity target) {
        MivoZoNetwork.CHANNEL.send(
            PacketDistributor.PLAYER.with(() -> viewer),
            new S2COpenInspectScreen(SnapshotFactory.create(target)));
        return 1;
    }

    private InspectCommand() {
    }
}
