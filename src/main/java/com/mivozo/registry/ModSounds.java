package com.mivozo.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * Sound events used by the mod under the "mivozo" namespace.
 */
public class ModSounds {
    public static final SoundEvent HEAVY_BREATH = new SoundEvent(new ResourceLocation("mivozo", "heavy_breath"));
}
