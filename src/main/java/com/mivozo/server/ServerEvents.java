/*
 * Hooks two server events on the Forge bus: command registration adds the inspect command to the
 * dispatcher, and logout drops the leaving player from ServerPlayerTracker.
 */
package com.mivozo.server;

import com.mivozo.command.InspectCommand;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed to the Forge event bus for modid "mivozo".
 */
@Mod.EventBusSubscriber(modid = "mivozo")
public class ServerEvents {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        InspectCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Only ServerPlayerEntity instances are ever tracked, so other player types need no
        // removal.
        if (event.getPlayer() instanceof ServerPlayerEntity) {
            ServerPlayerTracker.remove((ServerPlayerEntity) event.getPlayer());
        }
    }
}
