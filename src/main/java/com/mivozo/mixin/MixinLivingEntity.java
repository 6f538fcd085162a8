/*
 * Stops a client player's horizontal movement while MivoZo.attackLockTicks is above zero, by
 * rewriting the vector passed into travel before the method body uses it.
 */
package com.mivozo.mixin;

import com.mivozo.MivoZo;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = LivingEntity.class, priority = 2000)
public class MixinLivingEntity {
    
    @ModifyVariable(method = "travel", at = @At("HEAD"), argsOnly = true)
    private Vector3d mivoZo_travel(Vector3d travelVec) {
        if ((Object) this instanceof ClientPlayerEntity && MivoZo.attackLockTicks > 0) {
            // Only x and z are zeroed; y keeps its value, so vertical movement input still
            // applies.
            travelVec = new Vector3d(0.0D, travelVec.field_72448_b, 0.0D);
            
            ClientPlayerEntity player = (ClientPlayerEntity) (Object) this;
            
            // Clear strafe and forward input while the attack lock is active
            player.field_71158_b.field_78902_a = 0.0F;
            player.field_71158_b.field_192832_b = 0.0F;
        }
        // The returned vector replaces travel's argument for the rest of that call.
        return travelVec;
    }
}
