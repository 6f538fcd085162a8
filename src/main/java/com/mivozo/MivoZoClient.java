/*
 * Client-only listeners that use MivoZo.attackLockTicks as a countdown. The END phase of each
 * client tick lowers it by one while it is positive. While it is above 0, every movement-input
 * update is zeroed and all its boolean flags are cleared, so no movement input gets through. For
 * example, a value of 5 keeps input blocked until five END phases have counted it down.
 */
package com.mivozo;

import net.minecraft.util.MovementInput;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mivozo", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class MivoZoClient
{

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event)
	{
		if(event.phase != TickEvent.Phase.END)
			return;
		if(MivoZo.attackLockTicks > 0)
			MivoZo.attackLockTicks--;
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onInputUpdate(InputUpdateEvent event)
	{
		if(MivoZo.attackLockTicks <= 0)
			return;

		MovementInput input = event.getMovementInput();
		// Both float axes and every boolean flag are cleared, so no movement value from this
		// update survives while the lock is active.
		input.field_192832_b = 0F;
		input.field_78902_a = 0F;
		input.field_187255_c = false;
		input.field_187256_d = false;
		input.field_187257_e = false;
		input.field_187258_f = false;
		input.field_78901_c = false;
		input.field_228350_h_ = false;
	}
}
