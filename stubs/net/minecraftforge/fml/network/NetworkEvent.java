// Stand-in for Forge's NetworkEvent.Context: work runs at once, on the one thread of this process.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final ServerPlayerEntity sender;
        private boolean packetHandled;

        public Context(ServerPlayerEntity sender) {
            this.sender = sender;
        }

        /**
         * Returns nothing here, while Forge's returns a CompletableFuture.
         */
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
        public ServerPlayerEntity getSender() { return sender; }
    }
}
