// Stand-in for Minecraft's BucketItem.
package net.minecraft.item;

/**
 * Holds no fluid, unlike Minecraft's, which carries the fluid it places.
 */
public class BucketItem extends Item {
}
