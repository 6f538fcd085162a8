// Stand-in for Minecraft's AttributeModifier.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }

    final UUID id;
    private final double amount;
    private final Operation operation;

    /**
     * Drops the name, whereas the game keeps it with a getter.
     */
    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }

    public Operation func_220375_c() { return operation; }
    public double func_111164_d() { return amount; }
}
