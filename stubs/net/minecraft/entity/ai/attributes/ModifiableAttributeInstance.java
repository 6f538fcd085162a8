// Stand-in for Minecraft's ModifiableAttributeInstance: base value and modifiers, combined as the game does.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double base;

    public ModifiableAttributeInstance(Attribute attribute) {
        this.base = attribute.defaultValue;
    }

    public void func_111128_a(double base) { this.base = base; }
    public AttributeModifier func_111127_a(UUID id) { return modifiers.get(id); }
    public void func_188479_b(UUID id) { modifiers.remove(id); }

    public void func_233767_b_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public double func_111126_e() {
        double added = base;
        double multiplyBase = 1.0D;
        double multiplyTotal = 1.0D;
        for (AttributeModifier modifier : modifiers.values()) {
            switch (modifier.func_220375_c()) {
                case ADDITION: added += modifier.func_111164_d(); break;
                case MULTIPLY_BASE: multiplyBase += modifier.func_111164_d(); break;
                default: multiplyTotal *= 1.0D + modifier.func_111164_d();
            }
        }
        // The result is not clamped here, whereas the game bounds the result of ranged attributes
        // to their range.
        return added * multiplyBase * multiplyTotal;
    }
}
