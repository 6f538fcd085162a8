/*
 * On server-side LivingHurtEvent, reacts when a player hurts a living non-player target. Sources
 * flagged by func_76352_a, func_94541_c or func_82725_o are skipped. So are WitherEntity and
 * EnderDragonEntity targets, and any target holding a non-null ServerBossInfo field. A qualifying
 * hit pushes the target horizontally away from the player and applies a 3-tick, amplifier-0
 * Effects.field_76421_d instance. A 6-tick cooldown per target, kept in its persistent data,
 * limits how often this happens. Push strength comes from the main-hand weapon's ADDITION
 * attack-speed modifiers.
 */
package com.mivozo;

import java.lang.reflect.Field;
import java.util.Collection;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MicroStun {

  private static final String TAG_LAST_HIT_REACT = "mdl_last_hit_react";
  private static final int REACT_COOLDOWN_TICKS = 6;
  private static final int MICRO_SLOW_TICKS = 3;
  private static final Logger LOGGER = LogManager.getLogger("MicroStun");

  @SubscribeEvent(priority = EventPriority.LOWEST)
  public void onLivingHurt(LivingHurtEvent event) {
    LivingEntity target = event.getEntityLiving();
    DamageSource source = event.getSource();

    Entity attackerEntity = source.func_76346_g();

    // The target world's field_72995_K flag is checked first, so a set flag returns before the
    // attacker or source is examined.
    if (target.field_70170_p.field_72995_K)
      return;

    if (!(attackerEntity instanceof PlayerEntity)) {
      return;
    }

    if (source.func_76352_a() || source.func_94541_c() || source.func_82725_o()) {
      return;
    }

    if (!target.func_70089_S()) {
      return;
    }

    if (target instanceof PlayerEntity) {
      return;
    }

    PlayerEntity player = (PlayerEntity) attackerEntity;

    if (target instanceof WitherEntity
        || target instanceof EnderDragonEntity) {
      return;
    }

    // The reflective scan covers boss-bar holders beyond the two explicit types. It walks the
    // whole class hierarchy on every hit that reaches this point.
    if (getBossInfo(target) != null) {
      return;
    }

    // The cooldown is consulted only after every filter passes, so filtered hits never consume or
    // reset it.
    if (canApplyReaction(target)) {
      double weaponBaseKnockback = getWeaponBaseKnockback(player);

      applyLightKnockback(target, player, weaponBaseKnockback);
      applyMicroSlow(target);
    }
  }

  private static boolean canApplyReaction(LivingEntity target) {
    long now = target.field_70170_p.func_82737_E();
    long last = target.getPersistentData().func_74763_f(TAG_LAST_HIT_REACT);
    // For example, a reaction at value 100 blocks further ones until 106, since 105 − 100 = 5 is
    // below 6.
    if ((now - last) < REACT_COOLDOWN_TICKS)
      return false;

    // The timestamp is written only on success, so a blocked hit does not extend the cooldown.
    target.getPersistentData().func_74772_a(TAG_LAST_HIT_REACT, now);
    return true;
  }

  private static void applyMicroSlow(LivingEntity target) {
    EffectInstance current = target.func_70660_b(Effects.field_76421_d);
    if (current != null) {
      // An existing instance with func_76458_c above 0, or at 0 with func_76459_b above 3, is kept
      // as it is. Otherwise it is replaced by the 3-tick instance.
      if (current.func_76458_c() > 0)
        return;
      if (current.func_76458_c() == 0 && current.func_76459_b() > MICRO_SLOW_TICKS)
        return;
    }
    target.func_195064_c(new EffectInstance(Effects.field_76421_d, MICRO_SLOW_TICKS, 0, false, false, false));
  }

  private static void applyLightKnockback(LivingEntity target, LivingEntity attacker, double strength) {
    if (strength <= 0)
      return;

    double dx = target.func_226277_ct_() - attacker.func_226277_ct_();
    double dz = target.func_226281_cx_() - attacker.func_226281_cx_();
    double lenSq = dx * dx + dz * dz;
    // Attacker and target within 0.01 blocks horizontally give no usable direction, so no push is
    // applied.
    if (lenSq < 1.0E-4)
      return;

    double len = Math.sqrt(lenSq);
    dx /= len;
    dz /= len;

    // No knockback resistance: the full strength is applied.
    double resistance = 0.0;
    strength *= (1.0 - resistance);
    if (strength <= 0)
      return;

    // The push is the unit direction away from the attacker scaled by strength. For example, 0.14
    // straight along +x gives (0.14, y, 0). The 0.08 vertical part is added only when
    // func_233570_aj_ is true.
    target.func_70024_g(dx * strength, target.func_233570_aj_() ? 0.08 : 0.0, dz * strength);
    target.field_70133_I = true;
  }

  /**
   * Maps the flat attack speed modifier of the main-hand weapon to a knockback strength.
   */
  private static double getWeaponBaseKnockback(PlayerEntity player) {
    ItemStack stack = player.func_184614_ca();
    if (stack.func_190926_b()) {
      return 0.08; // Empty hand
    }

    // Check for attack speed reduction
    Collection<AttributeModifier> modifiers = stack
        .func_111283_C(EquipmentSlotType.MAINHAND)
        .get(Attributes.field_233825_h_);

    double flatAttackSpeed = 0.0; // Vanilla base 4.0 is added by Player attribute, we only care about
                                  // weapon's flat modifier

    if (modifiers != null && !modifiers.isEmpty()) {
      // Only ADDITION modifiers are summed, so any multiply-type attack-speed modifiers on the
      // weapon do not affect the band.
      for (AttributeModifier mod : modifiers) {
        // Look for ADDITION operation that sets the weapon's base speed
        if (mod.func_220375_c() == AttributeModifier.Operation.ADDITION) {
          flatAttackSpeed += mod.func_111164_d();
        }
      }
    }

    // Map total weapon speed penalty to knockback scale: slower weapons push harder
    if (flatAttackSpeed <= -3.2) {
      return 0.22;
    } else if (flatAttackSpeed <= -2.8) {
      // Bands include their upper edge, so both exactly −2.8 and −3.0 return 0.18.
      return 0.18;
    } else if (flatAttackSpeed <= -2.4) { // e.g., Sword (-2.4 speed)
      return 0.14;
    } else {
      // A held item with no ADDITION attack-speed modifier sums to 0 and gets 0.10, slightly more
      // than the 0.08 for an empty hand.
      return 0.10;
    }
  }

  // Helper to extract boss info reflectively
  public static ServerBossInfo getBossInfo(Entity entity) {
    // Returns the value of the first field found whose type is ServerBossInfo or a subtype,
    // searching from the runtime class up through its superclasses. A null value in that field is
    // returned as null without searching further. A field whose read throws IllegalAccessException
    // is skipped.
    Class<?> clazz = entity.getClass();
    // Traverse up the class hierarchy to find the ServerBossInfo field
    while (clazz != null) {
      for (Field field : clazz.getDeclaredFields()) {
        if (ServerBossInfo.class.isAssignableFrom(field.getType())) {
          field.setAccessible(true);
          try {
            return (ServerBossInfo) field.get(entity);
          } catch (IllegalAccessException e) {
            // Ignore
          }
        }
      }
      clazz = clazz.getSuperclass();
    }
    return null;
  }
}
