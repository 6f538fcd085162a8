/*
 * Two independent listeners. One compresses block-breaking speed above 1.0 with a logarithmic
 * curve. The other rescales a player's movement-speed attribute at the END of each tick through
 * StatScalingHelper, keeping sprint at a flat 1.5 factor. The movement listener removes its own
 * modifier, reads the attribute value without it, and re-adds a MULTIPLY_TOTAL modifier that turns
 * that value into the target speed.
 */
package com.mivozo;

import com.mivozo.balance.StatScalingHelper;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BreakSpeed {

  private static final UUID MOVE_SPEED_LIMITER_UUID = UUID.fromString("9b4b7b5a-5a9d-4c4d-9b65-19c9d6f2a111");
  private static final double VANILLA_SPRINT_MULTIPLIER = 1.300000011920929d;
  private static final double FINAL_SPRINT_MULTIPLIER = 1.5d;

  @SubscribeEvent
  public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
    float speed = event.getNewSpeed();
    if (speed <= 1.0f) {
      return;
    }

    final float base = 1.0f;
    final float bonus = speed - base;
    // For example, speed 9 gives a bonus of 8, and log1p(8) ≈ 2.197 × 2.2 ≈ 4.83, so the new speed
    // is about 5.83. Speeds at or below 1 were left as they are.
    final float flattenedBonus = (float) (Math.log1p(bonus) * 2.2f);
    event.setNewSpeed(base + flattenedBonus);
  }

  @SubscribeEvent(priority = EventPriority.LOWEST)
  public void onPlayerTick(TickEvent.PlayerTickEvent event) {
    if (event.phase != TickEvent.Phase.END) {
      return;
    }
    if (event.player.field_70170_p.field_72995_K) {
      return;
    }

    ModifiableAttributeInstance attr = event.player.func_110148_a(Attributes.field_233821_d_);
    if (attr == null) {
      return;
    }

    // Removing the limiter before reading keeps this tick's value from compounding on last tick's
    // modifier.
    attr.func_188479_b(MOVE_SPEED_LIMITER_UUID);
    double raw = attr.func_111126_e();
    if (raw <= 0.001d) {
      return;
    }

    boolean sprinting = event.player.func_70051_ag();
    // While sprinting, the 1.3 factor treated as already inside raw is divided out, so
    // StatScalingHelper always receives a walking value.
    double rawWithoutSprint = sprinting ? raw / VANILLA_SPRINT_MULTIPLIER : raw;
    double effective = StatScalingHelper.getEffectiveMoveSpeed(rawWithoutSprint);
    if (sprinting) {
      effective *= FINAL_SPRINT_MULTIPLIER;
    }

    effective = Math.max(0.06d, effective);
    // The cap is applied after the 0.06 floor, so it wins when the two conflict. The result never
    // exceeds the unscaled walking value, or 1.5 times it while sprinting.
    double maxAllowed = sprinting ? rawWithoutSprint * FINAL_SPRINT_MULTIPLIER : rawWithoutSprint;
    effective = Math.min(effective, maxAllowed);
    // For example, a sprinting raw of 0.13 gives 0.1 walking. If the helper returns 0.08,
    // effective becomes 0.12 under the 0.15 cap, and the multiplier is 0.12 / 0.13 − 1 ≈ −0.077.
    double multiplier = (effective / raw) - 1.0d;

    if (Math.abs(multiplier) > 1.0e-6d) {
      attr.func_233767_b_(new AttributeModifier(
          MOVE_SPEED_LIMITER_UUID,
          "MivoZo move speed limiter",
          multiplier,
          AttributeModifier.Operation.MULTIPLY_TOTAL));
    }
  }
}
