// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.item;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);
    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() { return item == null || count <= 0; }
    /**
     * Gives null for the empty stack, where Minecraft gives the air item.
     */
    public Item func_77973_b() { return item; }
    public int func_190916_E() { return count; }
    public ItemStack func_77946_l() { return new ItemStack(item, count); }

    public Map<Attribute, Collection<AttributeModifier>> func_111283_C(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.MAINHAND && !func_190926_b() ? item.mainHandModifiers : Collections.emptyMap();
    }
}
