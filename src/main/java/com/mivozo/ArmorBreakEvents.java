/*
 * Forge listeners that drive ArmorBreakManager for server-side players. Damage to such a player
 * from a different living entity adds one stack. The END phase of each player tick lets the
 * manager expire old stacks. Death, logout and respawn each wipe the player's stacks and armor
 * modifier. Every handler returns early unless the player is a ServerPlayerEntity, so the manager
 * only receives that type from here.
 */
package com.mivozo;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ArmorBreakEvents {

  @SubscribeEvent
  public void onPlayerDamaged(LivingDamageEvent event) {
    if (!(event.getEntityLiving() instanceof ServerPlayerEntity)) {
      return;
    }
    // A hit whose final amount is 0 or less adds no stack.
    if (event.getAmount() <= 0.0f) {
      return;
    }

    ServerPlayerEntity player = (ServerPlayerEntity) event.getEntityLiving();
    Entity attacker = event.getSource().func_76346_g();
    // A source whose func_76346_g result is null or not a LivingEntity adds no stack, and
    // self-inflicted damage is rejected just below.
    if (!(attacker instanceof LivingEntity)) {
      return;
    }
    if (attacker == player) {
      return;
    }

    ArmorBreakManager.addStack(player);
  }

  @SubscribeEvent
  public void onPlayerTick(TickEvent.PlayerTickEvent event) {
    // Only the END phase is handled, so expiry runs once per player tick rather than once per
    // phase.
    if (event.phase != TickEvent.Phase.END) {
      return;
    }
    if (!(event.player instanceof ServerPlayerEntity)) {
      return;
    }
    ArmorBreakManager.tick((ServerPlayerEntity) event.player);
  }

  @SubscribeEvent
  public void onPlayerDeath(LivingDeathEvent event) {
    if (!(event.getEntityLiving() instanceof ServerPlayerEntity)) {
      return;
    }
    // Death removes every stack at once instead of letting each one expire on its own timer.
    ArmorBreakManager.clear((ServerPlayerEntity) event.getEntityLiving());
  }

  @SubscribeEvent
  public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
    if (!(event.getPlayer() instanceof ServerPlayerEntity)) {
      return;
    }
    ArmorBreakManager.clear((ServerPlayerEntity) event.getPlayer());
  }

  @SubscribeEvent
  public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
    if (!(event.getPlayer() instanceof ServerPlayerEntity)) {
      return;
    }
    ArmorBreakManager.clear((ServerPlayerEntity) event.getPlayer());
  }
}
