package com.mivozo;

import java.util.Map;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Compatibility for "Nameless Trinkets".
 *
 * <p>After respawn (server side) this handler removes the {@code nameless_trinkets:gills}
 * item from all curio slots and returns it to the player's inventory, dropping it
 * if the inventory is full, so the item is not lost.
 */
public class NamelessTrinketsCompat
{

	/** Item registry ID of gills in Nameless Trinkets. */
	private static final ResourceLocation GILLS_ID = new ResourceLocation("nameless_trinkets", "gills");

	/**
	 * Respawn handler: remove gills from all curio slots and return to inventory.
	 */
	@SubscribeEvent
	public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event)
	{
		if(!(event.getPlayer() instanceof ServerPlayerEntity))
			return;
		ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
		if(player.field_70170_p.field_72995_K)
			return;

		// Get Gills item from registry. If mod is not installed → null → skip silently.
		Item gillsItem = ForgeRegistries.ITEMS.getValue(GILLS_ID);
		// Without the trinkets mod, the lookup yields null and the handler does nothing.
		if(gillsItem == null)
			return;

		CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {
			for(Map.Entry<String, ICurioStacksHandler> entry: handler.getCurios().entrySet())
			{
				IDynamicStackHandler stacks = entry.getValue().getStacks();
				for(int slot = 0; slot < stacks.getSlots(); slot++)
				{
					ItemStack stack = stacks.getStackInSlot(slot);
					if(!stack.func_190926_b() && stack.func_77973_b() == gillsItem)
					{
						// Copy the stack before emptying the slot, then hand the copy back.
						ItemStack gills = stack.func_77946_l();

						stacks.setStackInSlot(slot, ItemStack.field_190927_a);

						// If the inventory cannot take the stack, it is dropped instead of being
						// lost.
						if(!player.field_71071_by.func_70441_a(gills))
							player.func_71019_a(gills, false);

						System.out.println("[SafeEntityTick] Unequipped " + GILLS_ID + " from "
								+ player.func_200200_C_().getString() + " after respawn to prevent death loop.");
					}
				}
			}
		});
	}
}
