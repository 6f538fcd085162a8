// Stand-in for the Curios API: each living entity gets the registered slot types, each a row of stacks.
package top.theillusivec4.curios.api;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

/**
 * Any living entity gets a handler here, filled once with the slot types registered by then, while
 * Curios gives one only to entities carrying its capability.
 */
public final class CuriosApi {
    private static final Map<String, Integer> SLOT_TYPES = new LinkedHashMap<>();
    private static final Map<LivingEntity, ICuriosItemHandler> HANDLERS = new WeakHashMap<>();

    /** Stands in for the slot type a mod or datapack registers with Curios. */
    public static void registerSlotType(String identifier, int size) {
        SLOT_TYPES.put(identifier, size);
    }

    public static ICuriosHelper getCuriosHelper() {
        return entity -> LazyOptional.of(HANDLERS.computeIfAbsent(entity, key -> {
            Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
            SLOT_TYPES.forEach((identifier, size) -> curios.put(identifier, new Stacks(size)));
            return () -> curios;
        }));
    }

    private static final class Stacks implements ICurioStacksHandler, IDynamicStackHandler {
        private final ItemStack[] stacks;

        private Stacks(int size) {
            stacks = new ItemStack[size];
            Arrays.fill(stacks, ItemStack.field_190927_a);
        }

        @Override
        public int getSlots() { return stacks.length; }
        @Override
        public IDynamicStackHandler getStacks() { return this; }
        @Override
        public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
        @Override
        public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
    }

    private CuriosApi() {}
}
