// Stand-in for Minecraft's Screen: size, font, item renderer, title, background and item tooltips.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
    protected final ITextComponent field_230704_d_;
    public int field_230708_k_;
    public int field_230709_l_;
    protected FontRenderer field_230712_o_;
    protected ItemRenderer field_230707_j_;

    protected Screen(ITextComponent title) {
        this.field_230704_d_ = title;
    }

    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230712_o_ = minecraft.field_71466_p;
        field_230707_j_ = minecraft.itemRenderer;
        field_230708_k_ = width;
        field_230709_l_ = height;
    }

    public ITextComponent func_231171_q_() { return field_230704_d_; }
    public boolean func_231177_au__() { return true; }
    /**
     * Draws nothing here, whereas the game's screen draws its buttons.
     */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {}
    public void func_230446_a_(MatrixStack matrixStack) { func_238467_a_(matrixStack, 0, 0, field_230708_k_, field_230709_l_, 0xC0101010); }
    public boolean func_231044_a_(double mouseX, double mouseY, int button) { return false; }
    public boolean func_231043_a_(double mouseX, double mouseY, double delta) { return false; }

    /**
     * Shows the registry name in a plain box, whereas the game lists the stack's tooltip lines,
     * starting with its display name.
     */
    public void func_230457_a_(MatrixStack matrixStack, ItemStack stack, int x, int y) {
        String name = stack.func_77973_b().getRegistryName().toString();
        func_238467_a_(matrixStack, x + 9, y - 15, x + 15 + field_230712_o_.func_78256_a(name), y - 1, 0xF0100010);
        field_230712_o_.func_238421_b_(matrixStack, name, x + 12, y - 12, 0xFFFFFFFF);
    }
}
