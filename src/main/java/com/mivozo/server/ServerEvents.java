package com.mivozo.server;

import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed to the Forge event bus for modid "mivozo".
 */
@Mod.EventBusSubscriber(modid = "mivozo")
public class ServerEvents {}
