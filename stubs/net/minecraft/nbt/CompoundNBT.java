// Stand-in for Minecraft's CompoundNBT: named float and long values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Number> values = new HashMap<>();

    public boolean func_74764_b(String key) { return values.containsKey(key); }
    public float func_74760_g(String key) { return values.getOrDefault(key, 0).floatValue(); }
    public void func_74776_a(String key, float value) { values.put(key, value); }
    public long func_74763_f(String key) { return values.getOrDefault(key, 0).longValue(); }
    public void func_74772_a(String key, long value) { values.put(key, value); }
}
