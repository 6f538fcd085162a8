/*
 * Runs a per-player stamina meter on the server, kept in each player's persistent data: at each
 * tick end it drains or regenerates the value within 0 to 100, ends sprinting with a sound packet
 * at zero, and pushes the value to the client. canStartSprint reads the same stored value.
 */
package com.mivozo.server;

import com.mivozo.network.MivoZoNetwork;
import com.mivozo.network.PlayStaminaSoundPacket;
import com.mivozo.network.StaminaSyncPacket;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.network.NetworkDirection;

public class SprintStaminaHandler {
    public static final String NBT_STAMINA = "nostep_stamina";
    public static final float MAX_STAMINA = 100.0f;
    /**
     * Per-tick rates: from full, 100 / 0.75 takes about 134 draining ticks to reach zero, and
     * refilling from zero takes about 286 ticks at 0.35.
     */
    private static final float DRAIN = 0.75f;
    private static final float REGEN = 0.35f;
    private static final float MIN_TO_START_SPRINT = 25.0f;

    @SubscribeEvent
    public void onTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.field_70170_p.field_72995_K) return;

        PlayerEntity player = event.player;
        CompoundNBT data = player.getPersistentData();
        // A player with no stored value starts at MAX_STAMINA.
        float stamina = data.func_74764_b(NBT_STAMINA) ? data.func_74760_g(NBT_STAMINA) : MAX_STAMINA;
        boolean draining = player.func_70051_ag() && !player.func_184218_aH();

        if (draining) {
            stamina -= DRAIN;
            // Reaching zero clamps the value, calls func_70031_b(false), clears draining so the
            // sync reports it, and sends the sound packet for that tick.
            if (stamina <= 0.0f) {
                stamina = 0.0f;
                player.func_70031_b(false);
                draining = false;
                MivoZoNetwork.CHANNEL.sendTo(new PlayStaminaSoundPacket(), ((ServerPlayerEntity) player).field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
            }
        } else {
            stamina += REGEN;
            if (stamina > MAX_STAMINA) stamina = MAX_STAMINA;
        }

        data.func_74776_a(NBT_STAMINA, stamina);
        // Sync to the client every third tick
        if (player.field_70173_aa % 3 == 0) {
            MivoZoNetwork.CHANNEL.sendTo(new StaminaSyncPacket(stamina, draining), ((ServerPlayerEntity) player).field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
        }
    }

    public static boolean canStartSprint(PlayerEntity player) {
        if (player.func_184218_aH()) return false;
        CompoundNBT data = player.getPersistentData();
        float stamina = data.func_74764_b(NBT_STAMINA) ? data.func_74760_g(NBT_STAMINA) : MAX_STAMINA;
        // Needs at least 25, so a player who ran dry regenerates for about 72 ticks (25 / 0.35)
        // before this returns true.
        return stamina >= MIN_TO_START_SPRINT;
    }
}
