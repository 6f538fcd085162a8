/*
 * Read-only screen that shows a player's name and the item stacks of each snapshot section on a
 * parchment-styled panel. Each frame recomputes the layout from the window size, then draws the
 * panel, the header, the close button, the scissor-clipped sections, the scroll bar and finally
 * the tooltip of the hovered slot. Section rendering refills renderedSlots and measures
 * contentHeight. The tooltip lookup depends on the former, and maxScroll, the scroll bar and the
 * mouse wheel depend on the latter. Scroll offset is the only state that persists across frames.
 */
package com.mivozo.client.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mivozo.data.InspectSnapshot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

public final class InspectScreen extends Screen {

    private static final int PANEL_WIDTH = 286;
    private static final int HEADER_HEIGHT = 38;
    /**
     * Slots sit on a 20 px grid but are drawn 18 px wide, leaving a 2 px gap between them.
     */
    private static final int SLOT_SIZE = 20;
    private static final int SLOT_DRAW_SIZE = 18;
    private static final int COLUMNS = 9;
    private static final int CLOSE_BUTTON_SIZE = 14;

    private static final int COLOR_OVERLAY = 0x65000000;
    private static final int COLOR_PANEL_SHADOW = 0xA0000000;
    private static final int COLOR_PANEL_OUTER = 0xFF302719;
    private static final int COLOR_PANEL_BORDER = 0xFF796443;
    private static final int COLOR_PANEL_INNER_BORDER = 0xFFD3BD89;
    private static final int COLOR_PARCHMENT = 0xFFF3E9CA;
    private static final int COLOR_PARCHMENT_DARK = 0xFFE2D2A8;
    private static final int COLOR_TITLE = 0xFF49371E;
    private static final int COLOR_SUBTITLE = 0xFF79613B;
    private static final int COLOR_SECTION = 0xFFEDE0BD;
    private static final int COLOR_SECTION_BORDER = 0xFFB69C68;
    private static final int COLOR_SECTION_TITLE = 0xFF594322;
    private static final int COLOR_SLOT_OUTER = 0xFF705A38;
    private static final int COLOR_SLOT_LIGHT = 0xFFD6C18F;
    private static final int COLOR_SLOT_INNER = 0xFFBFA875;
    private static final int COLOR_SLOT_HOVER = 0x70FFF0A0;
    private static final int COLOR_SCROLL_TRACK = 0xFFB39B6D;
    private static final int COLOR_SCROLL_THUMB = 0xFF765B32;
    private static final int COLOR_SCROLL_THUMB_EDGE = 0xFF3F301B;
    private static final int COLOR_CLOSE_BACKGROUND = 0xFFE2D2A8;
    private static final int COLOR_CLOSE_HOVER = 0xFFE8B77A;
    private static final int COLOR_CLOSE_BORDER = 0xFF796443;
    private static final int COLOR_CLOSE_TEXT = 0xFF49371E;

    private final InspectSnapshot snapshot;
    /**
     * Rebuilt every frame, so hit-testing always uses this frame's slot positions.
     */
    private final List<RenderedSlot> renderedSlots = new ArrayList<>();

    private int panelLeft;
    private int panelRight;
    private int panelTop;
    private int panelBottom;
    private int contentLeft;
    private int contentTop;
    private int contentBottom;
    /**
     * Pixel offset that moves the content upward, kept within 0 and maxScroll.
     */
    private int scroll;
    /**
     * Total height of all sections including their gaps, measured during the last render. It is 0
     * before the first frame, so maxScroll is then 0.
     */
    private int contentHeight;

    public InspectScreen(InspectSnapshot snapshot) {
        super(new StringTextComponent(snapshot.getPlayerName()));
        this.snapshot = snapshot;
    }

    @Override
    public boolean func_231177_au__() {
        return false;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        func_238467_a_(matrixStack, 0, 0, this.field_230708_k_, this.field_230709_l_, COLOR_OVERLAY);

        // Layout is redone every frame because the window size may have changed. The slot list is
        // cleared before the sections add to it again.
        this.updateLayout();
        this.renderedSlots.clear();
        this.renderPanel(matrixStack);
        this.renderHeader(matrixStack);
        this.renderCloseButton(matrixStack, mouseX, mouseY);
        this.renderSections(matrixStack, mouseX, mouseY);
        this.renderScrollBar(matrixStack);

        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        // Drawn last so the tooltip sits above the panel and anything the superclass draws.
        this.renderHoveredTooltip(matrixStack, mouseX, mouseY);
    }

    private void updateLayout() {
        // Example: for a width of 400, panelLeft is 57 and panelRight is 343. The content band
        // starts at 18 + 38 + 5 = 61 and ends 28 px above the bottom of the window.
        this.panelLeft = (this.field_230708_k_ - PANEL_WIDTH) / 2;
        this.panelRight = this.panelLeft + PANEL_WIDTH;
        this.panelTop = 18;
        this.panelBottom = this.field_230709_l_ - 18;
        this.contentLeft = this.panelLeft + 14;
        this.contentTop = this.panelTop + HEADER_HEIGHT + 5;
        this.contentBottom = this.panelBottom - 10;
    }

    private void renderPanel(MatrixStack matrixStack) {
        // Rectangles go from the outermost to the innermost, each painted over the last: an offset
        // shadow, a 4 px frame, a border, an inner border, then parchment inset by 2 px with
        // darker 3 px strips at the top and bottom.
        func_238467_a_(matrixStack, this.panelLeft + 5, this.panelTop + 6, this.panelRight + 5, this.panelBottom + 6, COLOR_PANEL_SHADOW);
        func_238467_a_(matrixStack, this.panelLeft - 4, this.panelTop - 4, this.panelRight + 4, this.panelBottom + 4, COLOR_PANEL_OUTER);
        func_238467_a_(matrixStack, this.panelLeft - 2, this.panelTop - 2, this.panelRight + 2, this.panelBottom + 2, COLOR_PANEL_BORDER);
        func_238467_a_(matrixStack, this.panelLeft, this.panelTop, this.panelRight, this.panelBottom, COLOR_PANEL_INNER_BORDER);
        func_238467_a_(matrixStack, this.panelLeft + 2, this.panelTop + 2, this.panelRight - 2, this.panelBottom - 2, COLOR_PARCHMENT);
        func_238467_a_(matrixStack, this.panelLeft + 2, this.panelTop + 2, this.panelRight - 2, this.panelTop + 5, COLOR_PARCHMENT_DARK);
        func_238467_a_(matrixStack, this.panelLeft + 2, this.panelBottom - 5, this.panelRight - 2, this.panelBottom - 2, COLOR_PARCHMENT_DARK);
        this.renderParchmentCorners(matrixStack);
    }

    private void renderParchmentCorners(MatrixStack matrixStack) {
        // Draws a 9 px long, 2 px thick L-shaped bracket inside each of the four parchment
        // corners.
        int size = 9;
        func_238467_a_(matrixStack, this.panelLeft + 2, this.panelTop + 2, this.panelLeft + 2 + size, this.panelTop + 4, COLOR_PANEL_BORDER);
        func_238467_a_(matrixStack, this.panelLeft + 2, this.panelTop + 2, this.panelLeft + 4, this.panelTop + 2 + size, COLOR_PANEL_BORDER);
        func_238467_a_(matrixStack, this.panelRight - 2 - size, this.panelTop + 2, this.panelRight - 2, this.panelTop + 4, COLOR_PANEL_BORDER);
        func_238467_a_(matrixStack, this.panelRight - 4, this.panelTop + 2, this.panelRight - 2, this.panelTop + 2 + size, COLOR_PANEL_BORDER);
        func_238467_a_(matrixStack, this.panelLeft + 2, this.panelBottom - 4, this.panelLeft + 2 + size, this.panelBottom - 2, COLOR_PANEL_BORDER);
        func_238467_a_(matrixStack, this.panelLeft + 2, this.panelBottom - 2 - size, this.panelLeft + 4, this.panelBottom - 2, COLOR_PANEL_BORDER);
        func_238467_a_(matrixStack, this.panelRight - 2 - size, this.panelBottom - 4, this.panelRight - 2, this.panelBottom - 2, COLOR_PANEL_BORDER);
        func_238467_a_(matrixStack, this.panelRight - 4, this.panelBottom - 2 - size, this.panelRight - 2, this.panelBottom - 2, COLOR_PANEL_BORDER);
    }

    private void renderHeader(MatrixStack matrixStack) {
        String title = this.snapshot.getPlayerName();
        String subtitle = "Equipment & Curios";
        // Centred on the screen width, which is also the panel's centre because the panel itself
        // is centred.
        float titleX = (this.field_230708_k_ - this.field_230712_o_.func_78256_a(title)) / 2.0f;
        float subtitleX = (this.field_230708_k_ - this.field_230712_o_.func_78256_a(subtitle)) / 2.0f;

        this.field_230712_o_.func_238421_b_(matrixStack, title, titleX, this.panelTop + 9, COLOR_TITLE);
        this.field_230712_o_.func_238421_b_(matrixStack, subtitle, subtitleX, this.panelTop + 22, COLOR_SUBTITLE);

        int separatorY = this.panelTop + HEADER_HEIGHT - 2;
        // Adds a 24 px wide, 3 px tall mark at the middle of the 1 px separator line.
        func_238467_a_(matrixStack, this.panelLeft + 15, separatorY, this.panelRight - 15, separatorY + 1, COLOR_SECTION_BORDER);
        func_238467_a_(matrixStack, this.field_230708_k_ / 2 - 12, separatorY - 1, this.field_230708_k_ / 2 + 12, separatorY + 2, COLOR_PANEL_BORDER);
    }

    private void renderCloseButton(MatrixStack matrixStack, int mouseX, int mouseY) {
        int buttonX = this.getCloseButtonX();
        int buttonY = this.getCloseButtonY();
        boolean hovered = this.isInsideCloseButton(mouseX, mouseY);

        func_238467_a_(matrixStack, buttonX + 1, buttonY + 1, buttonX + CLOSE_BUTTON_SIZE + 1, buttonY + CLOSE_BUTTON_SIZE + 1, 0x50000000);
        func_238467_a_(matrixStack, buttonX, buttonY, buttonX + CLOSE_BUTTON_SIZE, buttonY + CLOSE_BUTTON_SIZE, COLOR_CLOSE_BORDER);
        func_238467_a_(matrixStack, buttonX + 1, buttonY + 1, buttonX + CLOSE_BUTTON_SIZE - 1, buttonY + CLOSE_BUTTON_SIZE - 1, hovered ? COLOR_CLOSE_HOVER : COLOR_CLOSE_BACKGROUND);

        String closeText = "X";
        // The X is centred horizontally using the font's measured width; the vertical offset is a
        // fixed 3 px.
        float textX = buttonX + (CLOSE_BUTTON_SIZE - this.field_230712_o_.func_78256_a(closeText)) / 2.0f;
        float textY = buttonY + 3;
        this.field_230712_o_.func_238421_b_(matrixStack, closeText, textX, textY, COLOR_CLOSE_TEXT);
    }

    private int getCloseButtonX() {
        // The button sits 8 px in from the panel's right and top edges.
        return this.panelRight - CLOSE_BUTTON_SIZE - 8;
    }

    private int getCloseButtonY() {
        return this.panelTop + 8;
    }

    private boolean isInsideCloseButton(double mouseX, double mouseY) {
        int buttonX = this.getCloseButtonX();
        int buttonY = this.getCloseButtonY();
        // Half-open bounds, so the right and bottom edges fall outside, matching the 14 px square
        // that is drawn.
        return mouseX >= buttonX && mouseX < buttonX + CLOSE_BUTTON_SIZE && mouseY >= buttonY && mouseY < buttonY + CLOSE_BUTTON_SIZE;
    }

    private void renderSections(MatrixStack matrixStack, int mouseX, int mouseY) {
        // The scissor is active only while sections are drawn, so anything scrolled outside the
        // content band is clipped.
        this.enableContentScissor();

        // Content starts above contentTop by the scroll offset.
        int y = this.contentTop - this.scroll;
        for (InspectSnapshot.Section section : this.snapshot.getSections()) {
            List<ItemStack> stacks = section.getStacks();
            // Ceiling division by 9, with at least one row, so an empty section still gets one row
            // of height. Example: 10 stacks give (10 + 8) / 9 = 2 rows and a height of 18 + 40 + 9
            // = 67.
            int rows = Math.max(1, (stacks.size() + COLUMNS - 1) / COLUMNS);
            int sectionHeight = 18 + rows * SLOT_SIZE + 9;

            this.renderSectionBackground(matrixStack, y, sectionHeight);

            String sectionName = translateOrHumanize(section.getTranslationKey());
            this.field_230712_o_.func_238421_b_(matrixStack, sectionName, this.contentLeft + 7, y + 6, COLOR_SECTION_TITLE);

            int itemsX = this.contentLeft + 7;
            int itemsY = y + 18;
            for (int index = 0; index < stacks.size(); index++) {
                // Row-major placement: index 10 lands in column 1, row 1.
                int slotX = itemsX + (index % COLUMNS) * SLOT_SIZE;
                int slotY = itemsY + (index / COLUMNS) * SLOT_SIZE;
                this.renderSlot(matrixStack, slotX, slotY, stacks.get(index), mouseX, mouseY);
            }

            y += sectionHeight + 7;
        }

        // Removing the scroll offset makes the height independent of scrolling. It includes the
        // trailing 7 px gap and is 0 when there are no sections.
        this.contentHeight = y - (this.contentTop - this.scroll);
        RenderSystem.disableScissor();
        // Re-clamped after measuring, so the offset pulls back when the content shrinks or the
        // window grows; the change shows from the next frame.
        this.scroll = clamp(this.scroll, 0, this.maxScroll());
    }

    private void renderSectionBackground(MatrixStack matrixStack, int y, int sectionHeight) {
        // The right edge stops 17 px inside the panel to leave room for the scroll track at
        // panelRight - 10.
        int right = this.panelRight - 17;
        func_238467_a_(matrixStack, this.contentLeft + 2, y + 2, right + 2, y + sectionHeight + 2, 0x40000000);
        func_238467_a_(matrixStack, this.contentLeft, y, right, y + sectionHeight, COLOR_SECTION_BORDER);
        func_238467_a_(matrixStack, this.contentLeft + 1, y + 1, right - 1, y + sectionHeight - 1, COLOR_SECTION);
        func_238467_a_(matrixStack, this.contentLeft + 1, y + 1, right - 1, y + 16, COLOR_PARCHMENT_DARK);
        func_238467_a_(matrixStack, this.contentLeft + 2, y + 4, this.contentLeft + 4, y + 14, COLOR_SECTION_TITLE);
    }

    private void renderSlot(MatrixStack matrixStack, int x, int y, ItemStack stack, int mouseX, int mouseY) {
        // Also requires the pointer to be in the content band, so slots hidden by the scissor are
        // never highlighted.
        boolean hovered = mouseX >= x && mouseX < x + SLOT_DRAW_SIZE && mouseY >= y && mouseY < y + SLOT_DRAW_SIZE && mouseY >= this.contentTop && mouseY < this.contentBottom;

        func_238467_a_(matrixStack, x + 2, y + 2, x + SLOT_DRAW_SIZE + 1, y + SLOT_DRAW_SIZE + 1, COLOR_SLOT_OUTER);
        func_238467_a_(matrixStack, x, y, x + SLOT_DRAW_SIZE, y + SLOT_DRAW_SIZE, hovered ? COLOR_SECTION_TITLE : COLOR_SLOT_LIGHT);
        func_238467_a_(matrixStack, x + 1, y + 1, x + SLOT_DRAW_SIZE, y + SLOT_DRAW_SIZE, COLOR_SLOT_OUTER);
        func_238467_a_(matrixStack, x + 2, y + 2, x + SLOT_DRAW_SIZE - 1, y + SLOT_DRAW_SIZE - 1, COLOR_SLOT_INNER);

        // Only non-empty stacks get an item and its overlay; empty slots still draw their frame
        // and are recorded.
        if (!stack.func_190926_b()) {
            this.field_230707_j_.func_180450_b(stack, x + 1, y + 1);
            this.field_230707_j_.func_175030_a(this.field_230712_o_, stack, x + 1, y + 1);
        }

        if (hovered) {
            // Painted after the item so the translucent highlight tints it.
            func_238467_a_(matrixStack, x + 1, y + 1, x + SLOT_DRAW_SIZE - 1, y + SLOT_DRAW_SIZE - 1, COLOR_SLOT_HOVER);
        }

        // Recorded even when empty; the tooltip pass skips empty stacks.
        this.renderedSlots.add(new RenderedSlot(x, y, stack));
    }

    private void renderScrollBar(MatrixStack matrixStack) {
        int visibleHeight = this.contentBottom - this.contentTop;
        // No bar is drawn when all content fits in the visible band.
        if (this.contentHeight <= visibleHeight) {
            return;
        }

        int trackX = this.panelRight - 10;
        int trackHeight = visibleHeight;
        func_238467_a_(matrixStack, trackX - 1, this.contentTop - 1, trackX + 5, this.contentBottom + 1, COLOR_SCROLL_THUMB_EDGE);
        func_238467_a_(matrixStack, trackX, this.contentTop, trackX + 4, this.contentBottom, COLOR_SCROLL_TRACK);

        // The thumb is proportional to the visible share, with a 20 px minimum. Example: visible
        // 200 and content 400 give a 100 px thumb. maxScroll is 200, so a scroll of 100 moves the
        // thumb 100 × 100 / 200 = 50 px down.
        int thumbHeight = Math.max(20, trackHeight * trackHeight / this.contentHeight);
        int maximumScroll = this.maxScroll();
        int thumbY = this.contentTop;
        // Guards the division when there is nothing to scroll.
        if (maximumScroll > 0) {
            thumbY += this.scroll * (trackHeight - thumbHeight) / maximumScroll;
        }
        func_238467_a_(matrixStack, trackX - 1, thumbY, trackX + 5, thumbY + thumbHeight, COLOR_SCROLL_THUMB_EDGE);
        func_238467_a_(matrixStack, trackX, thumbY + 1, trackX + 4, thumbY + thumbHeight - 1, COLOR_SCROLL_THUMB);
    }

    private void renderHoveredTooltip(MatrixStack matrixStack, int mouseX, int mouseY) {
        // Limited to the content band, matching the scissor, so clipped slots show no tooltip.
        if (mouseY < this.contentTop || mouseY >= this.contentBottom) {
            return;
        }

        // The first matching non-empty slot wins; grid slots do not overlap.
        for (RenderedSlot slot : this.renderedSlots) {
            boolean hovered = mouseX >= slot.x && mouseX < slot.x + SLOT_DRAW_SIZE && mouseY >= slot.y && mouseY < slot.y + SLOT_DRAW_SIZE;
            if (hovered && !slot.stack.func_190926_b()) {
                this.func_230457_a_(matrixStack, slot.stack, mouseX, mouseY);
                return;
            }
        }
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int mouseButton) {
        // Layout is recomputed so the close button hit test works even if no frame has rendered
        // since a resize. Only button 0 closes the screen.
        this.updateLayout();
        if (mouseButton == 0 && this.isInsideCloseButton(mouseX, mouseY)) {
            Minecraft.func_71410_x().func_147108_a(null);
            return true;
        }
        return super.func_231044_a_(mouseX, mouseY, mouseButton);
    }

    @Override
    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
        // Wheel input is taken inside the panel's width and the content band, edges included;
        // elsewhere it falls through to the default handling.
        boolean insidePanel = mouseX >= this.panelLeft && mouseX <= this.panelRight
                && mouseY >= this.contentTop && mouseY <= this.contentBottom;
        if (!insidePanel) {
            return super.func_231043_a_(mouseX, mouseY, delta);
        }

        // Only the sign is used, so any wheel delta moves 20 px; a positive delta lowers the
        // offset and moves content down.
        int direction = (int) Math.signum(delta);
        this.scroll = clamp(this.scroll - direction * 20, 0, this.maxScroll());
        return true;
    }

    private int maxScroll() {
        // Based on the contentHeight measured in the most recent render.
        int visibleHeight = this.contentBottom - this.contentTop;
        return Math.max(0, this.contentHeight - visibleHeight);
    }

    private void enableContentScissor() {
        Minecraft minecraft = Minecraft.func_71410_x();
        // Converts GUI coordinates into framebuffer pixels using the window's scale factor.
        double scale = minecraft.func_228018_at_().func_198100_s();
        int framebufferHeight = minecraft.func_228018_at_().func_198091_l();
        // The clip area is 8 px inside the panel, wider than the sections, which start 14 px in.
        // Example: scale 2, framebuffer height 960 and bottom 452 give a scissor y of 960 - 904 =
        // 56.
        int left = this.panelLeft + 8;
        int right = this.panelRight - 8;
        int top = this.contentTop;
        int bottom = this.contentBottom;
        // Scissor coordinates are in framebuffer pixels with the origin at the bottom left.
        RenderSystem.enableScissor(
                (int) (left * scale),
                framebufferHeight - (int) (bottom * scale),
                (int) ((right - left) * scale),
                (int) ((bottom - top) * scale));
    }

    private static int clamp(int value, int minimum, int maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    /**
     * Returns the translation when one exists. Otherwise it title-cases the text after the last
     * dot, with underscores turned into spaces: "a.b.ring_slot" becomes "Ring Slot". A key without
     * a dot is used whole, and empty words from repeated underscores are skipped.
     */
    private static String translateOrHumanize(String translationKey) {
        String translated = I18n.func_135052_a(translationKey);
        if (!translated.equals(translationKey)) {
            return translated;
        }

        int lastDot = translationKey.lastIndexOf('.');
        String value = lastDot >= 0 ? translationKey.substring(lastDot + 1) : translationKey;
        String[] words = value.replace('_', ' ').split(" ");
        StringBuilder result = new StringBuilder();
        for (String word : words) {
            if (word.isEmpty()) {
                continue;
            }
            if (result.length() > 0) {
                result.append(' ');
            }
            result.append(Character.toUpperCase(word.charAt(0)));
            result.append(word.substring(1));
        }
        return result.toString();
    }

    /**
     * Position and stack of one slot as drawn in the current frame, used for tooltip hit-testing.
     */
    private static final class RenderedSlot {
        private final int x;
        private final int y;
        private final ItemStack stack;

        private RenderedSlot(int x, int y, ItemStack stack) {
            this.x = x;
            this.y = y;
            this.stack = stack;
        }
    }
}
