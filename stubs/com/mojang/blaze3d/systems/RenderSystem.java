// Stand-in for Mojang's RenderSystem: the scissor of the window.
package com.mojang.blaze3d.systems;

import java.awt.Rectangle;

import net.minecraft.client.Minecraft;

public class RenderSystem {
    public static void enableScissor(int x, int y, int width, int height) {
        Minecraft.func_71410_x().func_228018_at_().scissor(new Rectangle(x, y, width, height));
    }

    public static void disableScissor() {
        Minecraft.func_71410_x().func_228018_at_().scissor(null);
    }
}
