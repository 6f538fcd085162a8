// Stand-in for Minecraft's FluidState: the fluid tag it belongs to (null for none).
package net.minecraft.fluid;

import java.util.Objects;

import net.minecraft.util.ResourceLocation;

public class FluidState {
    private final ResourceLocation tag;

    public FluidState(ResourceLocation tag) {
        this.tag = tag;
    }

    public boolean func_206884_a(ResourceLocation tag) { return tag != null && Objects.equals(this.tag, tag); }
}
