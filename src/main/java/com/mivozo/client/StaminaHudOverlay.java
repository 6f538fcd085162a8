/*
 * Draws a stamina bar on the client HUD, centred horizontally, 84 px above the bottom of the
 * window. The bar reads the public static stamina and draining fields, which other code must
 * update. Each frame, render filters the overlay event, decides whether the bar is visible, clamps
 * the value and hands it to drawBar.
 */
package com.mivozo.client;

import com.mivozo.server.SprintStaminaHandler;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "mivozo")
public class StaminaHudOverlay {

    /**
     * Starts at the maximum, so the bar stays hidden until an update lowers it or sets draining.
     */
    public static float stamina = SprintStaminaHandler.MAX_STAMINA;
    public static boolean draining = false;

    private static final int COLOR_LIGHT = 0xFF55FF55;
    private static final int COLOR_DARK = 0xFF228B22;

    @SubscribeEvent
    public static void render(RenderGameOverlayEvent.Post event) {
        // Only the ALL post-event is handled, so the bar is drawn once per frame.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL)
            return;

        // Só desenha a barra enquanto a stamina é consumida
        // ou quando está entre 25 e 100.
        if (!draining && (stamina >= SprintStaminaHandler.MAX_STAMINA || stamina < 25.0f))
            return;

        Minecraft mc = Minecraft.func_71410_x();
        // Returns when no local player exists, such as before joining a world.
        if (mc.field_71439_g == null) {
            return;
        }

        MatrixStack ms = event.getMatrixStack();
        int sw = event.getWindow().func_198107_o();
        int sh = event.getWindow().func_198087_p();

        // Subtracting 70 centres the 141 px wide bar on the screen.
        int x = (sw / 2) - 70;
        int y = sh - 84;

        // Clamped so that an out-of-range stamina value never overfills or inverts the bar.
        float shownStamina = Math.max(0.0f, Math.min(SprintStaminaHandler.MAX_STAMINA, stamina));

        drawBar(ms, x, y, shownStamina);
    }

    private static void drawBar(MatrixStack ms, int x, int y, float shownStamina) {
        int width = 141;
        int height = 8;
        AbstractGui.func_238467_a_(ms, x, y, x + width, y + height, 0xFF000000);

        int innerW = width - 2;
        int innerH = height - 2;
        // The fill is truncated to whole pixels: at half stamina, 0.5 × 139 = 69.5 gives 69 px.
        int filled = (int) ((shownStamina / SprintStaminaHandler.MAX_STAMINA) * innerW);

        int innerX = x + 1;
        int innerY = y + 1;
        // With an inner height of 6, the top 3 px of the fill are light and the bottom 3 px are
        // dark.
        int midY = innerY + (innerH / 2);
        int bottomY = innerY + innerH;
        AbstractGui.func_238467_a_(ms, innerX, innerY, innerX + innerW, bottomY, 0xFF333333);

        if (filled > 0) {
            AbstractGui.func_238467_a_(ms, innerX, innerY, innerX + filled, midY, COLOR_LIGHT);

            AbstractGui.func_238467_a_(ms, innerX, midY, innerX + filled, bottomY, COLOR_DARK);
        }
    }
}
