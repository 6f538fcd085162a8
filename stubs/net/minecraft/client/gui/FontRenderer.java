// Stand-in for Minecraft's FontRenderer: 6 px a character, each glyph painted as a 5x7 block; the text is logged in the window.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MainWindow;

public class FontRenderer {
    /**
     * Fixed width; the game sums each glyph's own width.
     */
    public int func_78256_a(String text) { return text.length() * 6; }

    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
        MainWindow window = Minecraft.func_71410_x().func_228018_at_();
        window.drawnText.add(text);
        // As in the game, a colour without alpha is drawn opaque.
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        for (int index = 0; index < text.length(); index++) {
            int left = (int) x + index * 6;
            if (!Character.isWhitespace(text.charAt(index))) window.fill(left, (int) y, left + 5, (int) y + 7, argb);
        }
        return (int) x + func_78256_a(text);
    }
}
