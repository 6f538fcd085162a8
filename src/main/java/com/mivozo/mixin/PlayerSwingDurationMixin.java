/*
 * Shortens the swing duration of a player who has the field_76422_e effect by returning its own
 * value from getCurrentSwingDuration; for non-players and for players without the effect the
 * method runs as normal.
 */
package com.mivozo.mixin;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class PlayerSwingDurationMixin {
    @Inject(method = "getCurrentSwingDuration()I", at = @At("HEAD"), cancellable = true)
    private void mivozo$modifySwingDuration(CallbackInfoReturnable<Integer> cir) {
        LivingEntity entity = (LivingEntity) (Object) this;
        
        if (!(entity instanceof PlayerEntity)) {
            return;
        }
        
        PlayerEntity player = (PlayerEntity) entity;
        
        int base = 6;
        
        if (!player.func_70644_a(Effects.field_76422_e)) {
            return;
        }
        
        int amp = player.func_70660_b(Effects.field_76422_e).func_76458_c() + 1;
        
        // amp is the value from func_76458_c plus one; with base 6, amp 1 gives ceil(0.9)=1 and 5,
        // amp 2 gives ceil(1.8)=2 and 4, and amp 3 or more is held at the floor of 4, so the
        // result is only ever 5 or 4.
        int reduced = (int) Math.ceil(amp * 0.9);
        
        int result = Math.max(base - reduced, 4);
        
        cir.setReturnValue(result);
    }
}
