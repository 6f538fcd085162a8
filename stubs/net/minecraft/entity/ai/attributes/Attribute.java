// Stand-in for Minecraft's Attribute: an attribute with its base value.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    final double defaultValue;

    public Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
