/*
 * On the client, sends a ClientHelloPacket to the server on the mod's network channel once the
 * local player has logged in. The Dist.CLIENT subscription keeps this handler off dedicated
 * servers.
 */
package com.mivozo.client;

import com.mivozo.network.ClientHelloPacket;
import com.mivozo.network.MivoZoNetwork;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "mivozo")
@OnlyIn(Dist.CLIENT)
public class ClientInit {

    @SubscribeEvent
    public static void onLogin(ClientPlayerNetworkEvent.LoggedInEvent event) {
        MivoZoNetwork.CHANNEL.sendToServer(new ClientHelloPacket());
    }
}
