// Stand-in for Minecraft's Item: its main-hand attribute modifiers and its registry name.
package net.minecraft.item;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public final Map<Attribute, Collection<AttributeModifier>> mainHandModifiers = new HashMap<>();

    public ResourceLocation getRegistryName() { return ForgeRegistries.ITEMS.getKey(this); }
}
