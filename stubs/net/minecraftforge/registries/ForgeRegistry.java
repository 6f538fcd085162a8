// Stand-in for Forge's ForgeRegistry: entries by name, and names by entry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> byName = new HashMap<>();
    private final Map<V, ResourceLocation> names = new IdentityHashMap<>();

    public <T extends V> T register(ResourceLocation name, T value) {
        byName.put(name, value);
        names.put(value, name);
        return value;
    }

    /**
     * An unknown name gives null here, while Forge's item registry gives its default entry, air.
     */
    public V getValue(ResourceLocation name) { return byName.get(name); }
    public ResourceLocation getKey(V value) { return names.get(value); }
}
