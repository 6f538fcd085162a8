/*
 * Rescales player fall damage at HIGHEST priority by multiplying the event's damage multiplier. It
 * treats the unmodified damage as the distance fallen beyond 3 blocks, so the final damage follows
 * a doubled linear-plus-quadratic curve of that distance.
 */
package com.mivozo;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class FallDamageHandler {

  // Vanilla безопасные 3 блока
  private static final float SAFE_DISTANCE = 3.0f;

  // Коэффициенты дропа урона
  private static final float LINEAR_MULTIPLIER = 1.5f;      // линейный рост
  private static final float QUADRATIC_MULTIPLIER = 0.08f;  // квадратичный множитель (умножаем на 2)

  @SubscribeEvent(priority = EventPriority.HIGHEST)
  public void onLivingFall(LivingFallEvent event) {
    if (!(event.getEntityLiving() instanceof PlayerEntity))
      return;

    float distance = event.getDistance();
    if (distance <= SAFE_DISTANCE)
      return;

    float unsafeDistance = distance - SAFE_DISTANCE;
    float vanillaDamage = unsafeDistance;

    // Twice as hard: base curve × 2.
    float desiredDamage =
        (unsafeDistance * LINEAR_MULTIPLIER + unsafeDistance * unsafeDistance * QUADRATIC_MULTIPLIER) * 2.0f;

    // unsafeDistance is above 0 here, so the division is defined. For example, a 13-block fall
    // gives 10 unsafe blocks, desired damage (15 + 8) × 2 = 46, and a multiplier of 4.6.
    float multiplier = desiredDamage / vanillaDamage;

    // Multiplying the current value keeps any scaling that an earlier listener already applied.
    event.setDamageMultiplier(event.getDamageMultiplier() * multiplier);
  }
}
