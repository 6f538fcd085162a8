// Stand-in for Minecraft's EntityType: a plain marker type.
package net.minecraft.entity;

public class EntityType<T extends Entity> {
}
