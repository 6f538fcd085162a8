// Stand-in for Minecraft's LivingEntity: attributes, effects, equipment and the sprint speed modifier.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    private static final UUID SPRINTING_SPEED_BOOST_ID = UUID.fromString("662a6b8d-da3e-4c1c-8813-96ea6097278d");
    public float maxHealth = 20.0F;
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();
    private final Map<Effect, EffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);

    public LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        for (Attribute attribute : new Attribute[] {Attributes.field_233821_d_, Attributes.field_233825_h_, Attributes.field_233826_i_}) {
            attributes.put(attribute, new ModifiableAttributeInstance(attribute));
        }
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return attributes.get(attribute); }
    public double func_233637_b_(Attribute attribute) { return func_110148_a(attribute).func_111126_e(); }
    /**
     * Read from a plain field here, whereas the game reads the max-health attribute.
     */
    public float func_110138_aP() { return maxHealth; }
    public EffectInstance func_70660_b(Effect effect) { return effects.get(effect); }
    public boolean func_70644_a(Effect effect) { return effects.containsKey(effect); }
    /**
     * Always replaces any existing effect and returns true, whereas the game combines it with an
     * active one of the same kind and can reject it.
     */
    public boolean func_195064_c(EffectInstance instance) { effects.put(instance.func_188419_a(), instance); return true; }
    public ItemStack func_184614_ca() { return func_184582_a(EquipmentSlotType.MAINHAND); }
    public ItemStack func_184592_cb() { return func_184582_a(EquipmentSlotType.OFFHAND); }
    public ItemStack func_184582_a(EquipmentSlotType slot) { return equipment.getOrDefault(slot, ItemStack.field_190927_a); }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }

    @Override
    public void func_70031_b(boolean sprinting) {
        super.func_70031_b(sprinting);
        ModifiableAttributeInstance speed = func_110148_a(Attributes.field_233821_d_);
        speed.func_188479_b(SPRINTING_SPEED_BOOST_ID);
        if (sprinting) {
            speed.func_233767_b_(new AttributeModifier(SPRINTING_SPEED_BOOST_ID, "Sprinting speed boost", 0.3F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }
}
