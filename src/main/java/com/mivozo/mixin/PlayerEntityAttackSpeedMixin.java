/*
 * Replaces the delay returned by getCurrentItemAttackStrengthDelay with one computed from the
 * player's attack speed after StatScalingHelper rescales it; the method's own result is discarded.
 */
package com.mivozo.mixin;

import com.mivozo.balance.StatScalingHelper;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerEntity.class)
public abstract class PlayerEntityAttackSpeedMixin {

    @Inject(method = "getCurrentItemAttackStrengthDelay", at = @At("RETURN"), cancellable = true)
    private void mivozo$scaleAttackSpeedDelay(CallbackInfoReturnable<Float> cir) {
        PlayerEntity self = (PlayerEntity) (Object) this;
        double rawAttackSpeed = self.func_233637_b_(Attributes.field_233825_h_);
        double effectiveAttackSpeed = StatScalingHelper.getEffectiveAttackSpeed(rawAttackSpeed);
        
        // The delay is 20 divided by the effective speed: 4.0 gives 5.0 and 1.6 gives 12.5, while
        // a speed of zero gives float infinity.
        float newDelay = (float)(20.0 / effectiveAttackSpeed);
        
        cir.setReturnValue(newDelay);
    }
}
