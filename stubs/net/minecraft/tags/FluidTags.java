// Stand-in for Minecraft's FluidTags: each tag stands as its name.
package net.minecraft.tags;

import net.minecraft.util.ResourceLocation;

public class FluidTags {
    public static final ResourceLocation field_206959_a = new ResourceLocation("minecraft", "water");
    public static final ResourceLocation field_206960_b = new ResourceLocation("minecraft", "lava");
}
