/*
 * Shared base for the test classes: it loads the mod before a subclass's tests run, posts events
 * straight to the Forge bus, and builds fresh players and registered items on request.
 */
package com.mivozo;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;

/** Loads the mod once through the stand-in loader, as an integrated game; tests post events as the host would. */
abstract class ModHost {
    /**
     * JUnit runs this once for each test class, before any of its tests, so each subclass triggers
     * its own load.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    /**
     * Returns the bus result, which the tests read as whether the event was cancelled.
     */
    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /**
     * Each call builds a new World(false), the opposite of the World(true) used for client
     * players, so players from separate calls share no game time or blocks.
     */
    static ServerPlayerEntity player(String name) {
        return new ServerPlayerEntity(new World(false), name);
    }

    static Item item(String name) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), new Item());
    }
}
