// Stand-in for Forge's IItemHandlerModifiable.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

/**
 * Declares fewer methods than Forge's interface, which also has insertItem and extractItem.
 */
public interface IItemHandlerModifiable {
    int getSlots();
    ItemStack getStackInSlot(int slot);
    void setStackInSlot(int slot, ItemStack stack);
}
