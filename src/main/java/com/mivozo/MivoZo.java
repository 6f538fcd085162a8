/*
 * Mod entry point. Constructing it sets up the mod's network channel and then registers one new
 * instance of each of the eight gameplay handlers on the Forge event bus, where they receive the
 * events that the tests post.
 */
package com.mivozo;

import com.mivozo.network.MivoZoNetwork;
import com.mivozo.server.SprintStaminaHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("mivozo")
public class MivoZo
{
	/** Client ticks left in which movement input is locked after an attack; set by MixinMinecraftAttackHook. */
	public static int attackLockTicks = 0;

	public MivoZo()
	{
		MivoZoNetwork.register();

		// Each registration creates a new handler object, so any per-handler state lives in these
		// instances; constructing MivoZo a second time would register a second set.
		MinecraftForge.EVENT_BUS.register(new ArmorBreakEvents());
		MinecraftForge.EVENT_BUS.register(new BreakSpeed());
		MinecraftForge.EVENT_BUS.register(new BucketPlaceHandler());
		MinecraftForge.EVENT_BUS.register(new FallDamageHandler());
		MinecraftForge.EVENT_BUS.register(new MicroStun());
		MinecraftForge.EVENT_BUS.register(new TweaksDamage());
		MinecraftForge.EVENT_BUS.register(new NamelessTrinketsCompat());
		MinecraftForge.EVENT_BUS.register(new SprintStaminaHandler());
	}
}
