/*
 * Starts the attack lock read by MixinLivingEntity each time the client begins an attack, setting
 * MivoZo.attackLockTicks from the player's func_184818_cX value.
 */
package com.mivozo.mixin;

import com.mivozo.MivoZo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MixinMinecraftAttackHook {
    
    @Inject(method = "startAttack", at = @At("HEAD"))
    private void mivoZo_onStartAttack(CallbackInfo ci) {
        Minecraft mc = (Minecraft) (Object) this;
        ClientPlayerEntity player = mc.field_71439_g;
        
        if (player == null) {
            return;
        }
        
        int cd = (int) player.func_184818_cX();
        // The value is truncated to an int and halved with integer division, with a floor of 1:
        // 12.5 gives 12 then 6, and 1.0 gives 0, which is raised to 1.
        MivoZo.attackLockTicks = Math.max(1, cd / 2);
    }
}
