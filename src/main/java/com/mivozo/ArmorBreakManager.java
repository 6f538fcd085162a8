/*
 * Tracks armor-break stacks per player UUID as a queue of expiry values, and mirrors the queue
 * length onto the player's armor attribute as a single MULTIPLY_TOTAL modifier with a fixed UUID.
 * addStack appends an expiry and refreshes the modifier. tick pops expired entries from the front,
 * then either refreshes the modifier or removes it together with the map entry. clear discards
 * both at once. The map is static and shared by all players.
 */
package com.mivozo;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.ServerPlayerEntity;

public final class ArmorBreakManager {

  /**
   * At the 20-stack cap the modifier amount is 20 × 0.025 = 0.5 below zero, so MULTIPLY_TOTAL
   * scales armor by 1 − 0.5, halving it.
   */
  private static final double ARMOR_REDUCTION_PER_STACK = 0.025d;
  private static final int MAX_STACKS = 20;
  private static final long STACK_DURATION_TICKS = 200L;
  private static final UUID ARMOR_BREAK_UUID = UUID.fromString("f948e76c-7f15-49fb-945d-c063538c55f4");

  private static final Map<UUID, Deque<Long>> ACTIVE_STACKS = new HashMap<>();

  private ArmorBreakManager() {
  }

  public static void addStack(ServerPlayerEntity player) {
    UUID playerId = player.func_110124_au();
    Deque<Long> stacks = ACTIVE_STACKS.computeIfAbsent(playerId, id -> new ArrayDeque<>());
    // Hits at the cap are ignored entirely: they neither add an entry nor renew older expiries, so
    // the oldest stack still runs out on schedule.
    if (stacks.size() >= MAX_STACKS) {
      return;
    }

    long expireAt = player.field_70170_p.func_82737_E() + STACK_DURATION_TICKS;
    // Appending at the back keeps the queue ordered by expiry as long as func_82737_E does not
    // decrease, which is what lets tick stop at the first unexpired head.
    stacks.addLast(expireAt);
    updateModifier(player, stacks.size());
  }

  public static void tick(ServerPlayerEntity player) {
    UUID playerId = player.func_110124_au();
    Deque<Long> stacks = ACTIVE_STACKS.get(playerId);
    if (stacks == null || stacks.isEmpty()) {
      return;
    }

    long now = player.field_70170_p.func_82737_E();
    boolean changed = false;
    // Several stacks can expire in one call. For example, two hits at value 100 both expire at 300
    // and are popped together.
    while (!stacks.isEmpty() && stacks.peekFirst() <= now) {
      stacks.removeFirst();
      changed = true;
    }

    if (!changed) {
      return;
    }
    if (stacks.isEmpty()) {
      // Removing the emptied deque keeps the map from holding an entry for every player who was
      // ever hit.
      ACTIVE_STACKS.remove(playerId);
      removeModifier(player);
    } else {
      updateModifier(player, stacks.size());
    }
  }

  public static void clear(ServerPlayerEntity player) {
    ACTIVE_STACKS.remove(player.func_110124_au());
    removeModifier(player);
  }

  private static void updateModifier(ServerPlayerEntity player, int stacks) {
    ModifiableAttributeInstance armor = player.func_110148_a(Attributes.field_233826_i_);
    if (armor == null) {
      return;
    }
    // Removing the previous modifier first lets the new one reuse the same UUID, so it replaces
    // the old one instead of adding to it.
    armor.func_188479_b(ARMOR_BREAK_UUID);

    int cappedStacks = Math.min(stacks, MAX_STACKS);
    // For example, 8 stacks give −0.2, so 10 armor becomes 10 × 0.8 = 8.
    double reduction = -(ARMOR_REDUCTION_PER_STACK * cappedStacks);
    AttributeModifier modifier = new AttributeModifier(
        ARMOR_BREAK_UUID,
        "mivozo_armor_break",
        reduction,
        AttributeModifier.Operation.MULTIPLY_TOTAL);
    armor.func_233767_b_(modifier);
  }

  private static void removeModifier(ServerPlayerEntity player) {
    ModifiableAttributeInstance armor = player.func_110148_a(Attributes.field_233826_i_);
    if (armor != null) {
      armor.func_188479_b(ARMOR_BREAK_UUID);
    }
  }
}
