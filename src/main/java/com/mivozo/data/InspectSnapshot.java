/*
 * Holds a player name and an ordered list of titled item groups, and turns them into packet bytes
 * and back. write and read must keep the same field order and the same length caps: name, section
 * count, then for each section its translation key, stack count and stacks. Both lists sit in
 * unmodifiable wrappers, so code holding a snapshot cannot change it.
 */
package com.mivozo.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public final class InspectSnapshot {
    private static final int MAX_PLAYER_NAME_LENGTH = 64;
    private static final int MAX_TRANSLATION_KEY_LENGTH = 128;
    /**
     * read rejects more than 128 sections or 256 stacks in one section, so anything passed to
     * write must stay within these limits or the receiving side fails.
     */
    private static final int MAX_SECTIONS = 128;
    private static final int MAX_STACKS_PER_SECTION = 256;

    private final String playerName;
    private final List<Section> sections;

    public InspectSnapshot(String playerName, List<Section> sections) {
        this.playerName = playerName;
        // Copying into a new ArrayList means later changes to the caller's list do not reach this
        // snapshot.
        this.sections = Collections.unmodifiableList(new ArrayList<>(sections));
    }

    public String getPlayerName() {
        return playerName;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void write(PacketBuffer buffer) {
        buffer.func_211400_a(playerName, MAX_PLAYER_NAME_LENGTH);
        buffer.func_150787_b(sections.size());
        for (Section section : sections) {
            buffer.func_211400_a(section.getTranslationKey(), MAX_TRANSLATION_KEY_LENGTH);
            buffer.func_150787_b(section.getStacks().size());
            for (ItemStack stack : section.getStacks()) {
                buffer.func_150788_a(stack);
            }
        }
    }

    public static InspectSnapshot read(PacketBuffer buffer) {
        String playerName = buffer.func_150789_c(MAX_PLAYER_NAME_LENGTH);
        int sectionCount = buffer.func_150792_a();
        // The count is checked before the ArrayList below is sized from it, so a bad count fails
        // here instead of reserving a huge array.
        if (sectionCount < 0 || sectionCount > MAX_SECTIONS) {
            throw new IllegalArgumentException("Invalid InspectSnapshot section count: " + sectionCount);
        }
        List<Section> sections = new ArrayList<>(sectionCount);
        for (int sectionIndex = 0; sectionIndex < sectionCount; sectionIndex++) {
            String translationKey = buffer.func_150789_c(MAX_TRANSLATION_KEY_LENGTH);
            int stackCount = buffer.func_150792_a();
            if (stackCount < 0 || stackCount > MAX_STACKS_PER_SECTION) {
                throw new IllegalArgumentException("Invalid InspectSnapshot stack count: " + stackCount);
            }
            List<ItemStack> stacks = new ArrayList<>(stackCount);
            for (int stackIndex = 0; stackIndex < stackCount; stackIndex++) {
                stacks.add(buffer.func_150791_c());
            }
            sections.add(new Section(translationKey, stacks));
        }
        return new InspectSnapshot(playerName, sections);
    }

    public static final class Section {
        private final String translationKey;
        private final List<ItemStack> stacks;

        public Section(String translationKey, List<ItemStack> stacks) {
            this.translationKey = translationKey;
            // Each stack is stored as returned by func_77946_l rather than as the caller's own
            // object, and the wrapper keeps the section's list from being changed afterwards.
            List<ItemStack> copies = new ArrayList<>(stacks.size());
            for (ItemStack stack : stacks) {
                copies.add(stack.func_77946_l());
            }
            this.stacks = Collections.unmodifiableList(copies);
        }

        public String getTranslationKey() {
            return translationKey;
        }

        public List<ItemStack> getStacks() {
            return stacks;
        }
    }
}
