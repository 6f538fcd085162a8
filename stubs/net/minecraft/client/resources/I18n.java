// Stand-in for Minecraft's I18n with no language loaded: every key stands for itself.
package net.minecraft.client.resources;

public class I18n {
    public static String func_135052_a(String key, Object... args) { return key; }
}
