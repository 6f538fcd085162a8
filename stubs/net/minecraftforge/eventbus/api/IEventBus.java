// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** Calls each listener that takes the event, highest priority first, until one cancels it; returns whether it was. */
    boolean post(Event event);
}
