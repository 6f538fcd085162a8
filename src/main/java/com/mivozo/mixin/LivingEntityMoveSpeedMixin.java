package com.mivozo.mixin;

import com.mivozo.balance.StatScalingHelper;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts {@link LivingEntity#getSpeed()} and replaces its result with the
 * entity's movement-speed attribute value passed through the movement-speed
 * scaling curve in {@link StatScalingHelper}.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMoveSpeedMixin {

    /**
     * Injecting at RETURN with cancellable set lets the vanilla body run first and then overrides
     * its result, so whatever getSpeed computed is discarded in favour of the scaled attribute
     * value.
     */
    @Inject(method = "getSpeed", at = @At("RETURN"), cancellable = true)
    private void mivozo$scaleMoveSpeed(final CallbackInfoReturnable<Float> cir) {
        // Double cast needed because the mixin class is not itself a LivingEntity at compile time.
        final LivingEntity self = (LivingEntity) (Object) this;
        final double rawMoveSpeed = self.func_233637_b_(Attributes.field_233821_d_);
        final double effectiveMoveSpeed = StatScalingHelper.getEffectiveMoveSpeed(rawMoveSpeed);
        // Narrowed to float to match getSpeed's return type; precision beyond float is lost.
        cir.setReturnValue((float) effectiveMoveSpeed);
    }
}
