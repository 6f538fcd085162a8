// Stand-in for Minecraft's ItemRenderer: an item is a 16x16 square coloured by its registry name, with its count.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public void func_180450_b(ItemStack stack, int x, int y) {
        AbstractGui.func_238467_a_(null, x, y, x + 16, y + 16, 0xFF000000 | stack.func_77973_b().getRegistryName().hashCode());
    }

    public void func_175030_a(FontRenderer font, ItemStack stack, int x, int y) {
        // No durability bar or cooldown, unlike the game.
        if (stack.func_190916_E() != 1) {
            String count = String.valueOf(stack.func_190916_E());
            font.func_238421_b_(null, count, x + 17 - font.func_78256_a(count), y + 9, 0xFFFFFF);
        }
    }
}
