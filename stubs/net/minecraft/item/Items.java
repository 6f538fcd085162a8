// Stand-in for Minecraft's Items: the empty bucket, registered as minecraft:bucket.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_151133_ar = ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "bucket"), new BucketItem());
}
