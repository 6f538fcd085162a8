package com.mivozo;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TweaksDamage
{
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onLivingHurt(LivingHurtEvent event)
	{
		if(!(event.getEntityLiving() instanceof PlayerEntity))
			return;

		// Check the damage source
		DamageSource source = event.getSource();
		// These are identity comparisons, so only the shared lava and drowning source instances
		// match.
		boolean isLava = (source == DamageSource.field_76371_c);
		boolean isDrown = (source == DamageSource.field_76369_e);

		// Only modify Lava and Drown
		if(!isLava && !isDrown)
			return;

		// The amount is set to max health plus 1, so one such hit exceeds full health before armor
		// or other reductions apply.
		PlayerEntity player = (PlayerEntity) event.getEntityLiving();

		// Set the damage above max health
		event.setAmount(player.func_110138_aP() + 1f);
	}

	@SubscribeEvent
	public void onLivingAttack(LivingAttackEvent event)
	{
		// If the damage source is 'inWall', cancel the event immediately.
		if(event.getSource() == DamageSource.field_76368_d)
		{
			// This source is cancelled for every living entity, not just players.
			event.setCanceled(true);
		}
	}
}
