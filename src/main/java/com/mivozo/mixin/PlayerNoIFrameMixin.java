/*
 * At the start of hurt, sets field_70172_ad to zero on any non-player living entity whose damage
 * source's func_76346_g is a player, so the rest of hurt sees that field as zero.
 */
package com.mivozo.mixin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class PlayerNoIFrameMixin extends Entity {
    
    /**
     * The class extends Entity so its code can use field_70170_p and field_70172_ad directly; this
     * constructor satisfies that superclass.
     */
    public PlayerNoIFrameMixin(EntityType<?> entityType, World world) {
        super(entityType, world);
    }
    
    @Inject(method = "hurt(Lnet/minecraft/util/DamageSource;F)Z", at = @At("HEAD"))
    private void mivozo$removeIFrameFromPlayerAttacks(
        DamageSource source, 
        float amount, 
        CallbackInfoReturnable<Boolean> cir
    ) {
        // Returns when the world's field_72995_K flag is set, so the reset happens only where that
        // flag is false.
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        
        LivingEntity target = (LivingEntity) (Object) this;
        if (target instanceof PlayerEntity) {
            return;
        }

        Entity attacker = source.func_76346_g();
        if (attacker instanceof PlayerEntity) {
            this.field_70172_ad = 0;
        }
    }
}
