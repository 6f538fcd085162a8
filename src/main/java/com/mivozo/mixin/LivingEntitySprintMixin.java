/*
 * Runs at the start of setSprinting for every living entity and refuses a player's request to
 * sprint when SprintStaminaHandler.canStartSprint returns false; requests to stop, and all
 * non-players, pass through unchanged.
 */
package com.mivozo.mixin;

import com.mivozo.server.SprintStaminaHandler;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntitySprintMixin {

    @Inject(method = "setSprinting", at = @At("HEAD"), cancellable = true)
    private void mivozo$limitSprintByStamina(boolean sprinting, CallbackInfo ci) {
        if (!sprinting) {
            return;
        }

        if (!((Object) this instanceof PlayerEntity)) {
            return;
        }

        PlayerEntity player = (PlayerEntity) (Object) this;

        // When func_70051_ag returns true the call goes ahead with no stamina check.
        if (player.func_70051_ag()) {
            return;
        }

        if (!SprintStaminaHandler.canStartSprint(player)) {
            // Cancelling at the head skips the whole setSprinting body, so nothing is changed.
            ci.cancel();
        }
    }
}
