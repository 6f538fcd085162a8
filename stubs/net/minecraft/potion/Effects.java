// Stand-in for Minecraft's Effects: slowness and haste.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76421_d = new Effect();
    public static final Effect field_76422_e = new Effect();
}
