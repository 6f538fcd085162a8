// Stand-in for Minecraft's PlayerInventory: 36 main slots, 0-8 the hotbar.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
    private final ItemStack[] main = new ItemStack[36];

    public PlayerInventory() {
        Arrays.fill(main, ItemStack.field_190927_a);
    }

    public ItemStack func_70301_a(int slot) { return main[slot]; }
    public void func_70299_a(int slot, ItemStack stack) { main[slot] = stack; }

    /**
     * Puts the whole stack in the first empty slot; Minecraft first merges it into matching
     * stacks.
     */
    public boolean func_70441_a(ItemStack stack) {
        for (int slot = 0; slot < main.length; slot++) {
            if (main[slot].func_190926_b()) {
                main[slot] = stack;
                return true;
            }
        }
        return false;
    }
}
