// Stand-in for Minecraft's AbstractGui: fills into the window.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

public abstract class AbstractGui {
    /**
     * The matrix is ignored; the game applies its transform.
     */
    public static void func_238467_a_(MatrixStack matrixStack, int x1, int y1, int x2, int y2, int argb) {
        Minecraft.func_71410_x().func_228018_at_().fill(x1, y1, x2, y2, argb);
    }
}
