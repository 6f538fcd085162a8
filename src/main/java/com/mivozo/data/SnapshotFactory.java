/*
 * Builds an inspect snapshot of one server player by reading armor, both hands, the hotbar and any
 * Curios slots into titled sections. Sections always come in the order armor, main hand, off hand,
 * hotbar, then one per Curios slot type, and the packet keeps that order.
 */
package com.mivozo.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;

public final class SnapshotFactory {

    public static InspectSnapshot create(ServerPlayerEntity target) {
        List<InspectSnapshot.Section> sections = new ArrayList<>();
        addArmorSection(sections, target);
        addHandSections(sections, target);
        addHotbarSection(sections, target);
        addCuriosSections(sections, target);
        // The name is taken as a plain string from func_145748_c_, and write later sends it with a
        // cap of 64 characters.
        return new InspectSnapshot(target.func_145748_c_().getString(), sections);
    }

    private static void addArmorSection(List<InspectSnapshot.Section> sections, ServerPlayerEntity target) {
        // The armor section always has four entries, head first and feet last, in that fixed
        // order.
        sections.add(new InspectSnapshot.Section(
            "screen.inspectplayer.armor",
            Arrays.asList(
                target.func_184582_a(EquipmentSlotType.HEAD),
                target.func_184582_a(EquipmentSlotType.CHEST),
                target.func_184582_a(EquipmentSlotType.LEGS),
                target.func_184582_a(EquipmentSlotType.FEET))));
    }

    private static void addHandSections(List<InspectSnapshot.Section> sections, ServerPlayerEntity target) {
        sections.add(new InspectSnapshot.Section(
            "screen.inspectplayer.main_hand",
            Collections.singletonList(target.func_184614_ca())));
        sections.add(new InspectSnapshot.Section(
            "screen.inspectplayer.off_hand",
            Collections.singletonList(target.func_184592_cb())));
    }

    private static void addHotbarSection(List<InspectSnapshot.Section> sections, ServerPlayerEntity target) {
        List<ItemStack> hotbar = new ArrayList<>(9);
        // Slots 0 to 8 of field_71071_by give exactly nine hotbar entries.
        for (int slot = 0; slot < 9; slot++) {
            hotbar.add(target.field_71071_by.func_70301_a(slot));
        }
        sections.add(new InspectSnapshot.Section("screen.inspectplayer.hotbar", hotbar));
    }

    private static void addCuriosSections(List<InspectSnapshot.Section> sections, ServerPlayerEntity target) {
        // When the Curios handler is absent, ifPresent does nothing and no Curios sections are
        // added; otherwise one section is added per entry of getCurios, in that map's iteration
        // order.
        CuriosApi.getCuriosHelper().getCuriosHandler(target).ifPresent(handler ->
            handler.getCurios().forEach((identifier, stackHandler) -> {
                int slotCount = stackHandler.getSlots();
                // Slot types with zero slots are skipped, so no section with an empty stack list
                // is sent.
                if (slotCount <= 0) {
                    return;
                }
                List<ItemStack> curios = new ArrayList<>(slotCount);
                for (int slot = 0; slot < slotCount; slot++) {
                    curios.add(stackHandler.getStacks().getStackInSlot(slot));
                }
                sections.add(new InspectSnapshot.Section("curios.identifier." + identifier, curios));
            }));
    }

    private SnapshotFactory() {
    }
}
