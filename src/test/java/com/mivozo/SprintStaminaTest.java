/*
 * Tests sprint stamina across server and client. Server ticks drain and regain stamina stored in
 * the player's persistent NBT, and sync packets carry it to the joined client and the
 * StaminaHudOverlay fields. The HUD overlay is then checked pixel by pixel in the shared window.
 * The file also covers the sprint-start gate, packets sent in the wrong direction, and the client
 * attack lock that blanks movement input. Tests share the Minecraft singleton, its window and the
 * static fields of StaminaHudOverlay and MivoZo, so each test sets the state it reads.
 */
package com.mivozo;

import static org.junit.jupiter.api.Assertions.*;

import com.mivozo.client.StaminaHudOverlay;
import com.mivozo.network.MivoZoNetwork;
import com.mivozo.network.PlayStaminaSoundPacket;
import com.mivozo.network.StaminaSyncPacket;
import com.mivozo.registry.ModSounds;
import com.mivozo.server.SprintStaminaHandler;
import java.util.List;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.network.NetworkDirection;
import org.junit.jupiter.api.Test;

class SprintStaminaTest extends ModHost {
    private final Minecraft minecraft = Minecraft.func_71410_x();
    private final MainWindow window = minecraft.func_228018_at_();

    private static float stamina(LivingEntity player) {
        return player.getPersistentData().func_74760_g(SprintStaminaHandler.NBT_STAMINA);
    }

    @Test
    void sprintingDrainsSyncsEveryThirdTickAndStopsWithOneBreath() {
        ServerPlayerEntity player = player("Sprinter");
        ClientPlayerEntity client = minecraft.join(player);
        player.func_70031_b(true);
        // Ten sprinting ticks at 0.75 each leave 100 − 7.5 = 92.5 on the server. The client holds
        // 93.25, the value after tick 9, because syncs go out on every third tick.
        for (int tick = 0; tick < 10; tick++) player.func_70071_h_();
        assertEquals(92.5F, stamina(player));
        assertEquals(93.25F, StaminaHudOverlay.stamina);
        assertTrue(StaminaHudOverlay.draining);
        assertEquals(93.25F, stamina(client));

        // Draining continues until sprinting stops at tick 134: 133 ticks leave 0.25, and the
        // 134th reaches 0.
        int ticks = 10;
        while (player.func_70051_ag()) {
            player.func_70071_h_();
            ticks++;
        }
        assertEquals(134, ticks);
        assertEquals(0.0F, stamina(player));
        // Two idle ticks regain 0.35 each, 0.7 in total, and the client played exactly one sound,
        // the heavy breath.
        player.func_70071_h_();
        player.func_70071_h_();
        assertEquals(0.7F, stamina(player), 1e-6);
        assertEquals(List.of(ModSounds.HEAVY_BREATH), client.playedSounds);
    }

    @Test
    void staminaRegainsToFullDrainsNothingWhileRidingAndGatesSprintStart() {
        ServerPlayerEntity player = player("Rider");
        // A single tick without sprinting leaves the stored value at 100.
        player.func_70071_h_();
        assertEquals(100.0F, stamina(player));
        // Riding a LivingEntity while sprinting drains nothing, and canStartSprint reports false
        // while riding.
        player.func_184220_m(new LivingEntity(null, player.field_70170_p));
        player.func_70031_b(true);
        player.func_70071_h_();
        assertEquals(100.0F, stamina(player));
        assertFalse(SprintStaminaHandler.canStartSprint(player));

        ServerPlayerEntity walker = player("Walker");
        // The start gate sits at 25: 24.9 fails and 25.0 passes.
        walker.getPersistentData().func_74776_a(SprintStaminaHandler.NBT_STAMINA, 24.9F);
        assertFalse(SprintStaminaHandler.canStartSprint(walker));
        walker.getPersistentData().func_74776_a(SprintStaminaHandler.NBT_STAMINA, 25.0F);
        assertTrue(SprintStaminaHandler.canStartSprint(walker));

        walker.func_70031_b(true);
        // A START-phase tick event alone leaves the walker's stamina at 25.0.
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, walker));
        assertEquals(25.0F, stamina(walker));
        // A player in a World(true) never gets a stamina key, even while sprinting.
        ClientPlayerEntity remote = new ClientPlayerEntity(new World(true), "ClientSide");
        remote.func_70031_b(true);
        remote.func_70071_h_();
        assertFalse(remote.getPersistentData().func_74764_b(SprintStaminaHandler.NBT_STAMINA));
    }

    @Test
    void staminaAndSoundPacketsFromAClientAreNotHandledOnTheServer() {
        ServerPlayerEntity player = player("Sender");
        ClientPlayerEntity client = minecraft.join(player);
        // Only the server-to-client sync is applied, giving 40.0. The client-sent sync and sound
        // packets change neither the HUD value nor the played sounds.
        MivoZoNetwork.CHANNEL.sendTo(new StaminaSyncPacket(40.0F, false), player.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
        MivoZoNetwork.CHANNEL.sendToServer(new StaminaSyncPacket(5.0F, true));
        MivoZoNetwork.CHANNEL.sendToServer(new PlayStaminaSoundPacket());
        assertEquals(40.0F, StaminaHudOverlay.stamina);
        assertEquals(40.0F, stamina(client));
        assertTrue(client.playedSounds.isEmpty());
    }

    /**
     * The window image is drawn at scale 2, so a GUI point maps to image pixel (2x, 2y).
     */
    private int pixel(int guiX, int guiY) {
        return window.image.getRGB(guiX * 2, guiY * 2) & 0xFFFFFF;
    }

    /**
     * Syncs the given values to the player's client, renders one overlay of the given type into a
     * cleared window, and reports whether any pixel is non-black.
     */
    private boolean hudDrawsAfterSync(ServerPlayerEntity player, float stamina, boolean draining, RenderGameOverlayEvent.ElementType type) {
        MivoZoNetwork.CHANNEL.sendTo(new StaminaSyncPacket(stamina, draining), player.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
        window.clear();
        post(new RenderGameOverlayEvent.Post(null, window, type));
        for (int x = 0; x < window.image.getWidth(); x++) {
            for (int y = 0; y < window.image.getHeight(); y++) {
                if ((window.image.getRGB(x, y) & 0xFFFFFF) != 0) return true;
            }
        }
        return false;
    }

    @Test
    void hudBarShowsHalfStaminaCentredAboveTheHotbar() {
        ServerPlayerEntity player = player("Watcher");
        minecraft.join(player);
        assertTrue(hudDrawsAfterSync(player, 50.0F, true, RenderGameOverlayEvent.ElementType.ALL));
        // 427 x 240 GUI pixels: the bar's inner area starts at x 144, y 157 and is filled 69 of 139 pixels.
        assertEquals(0x55FF55, pixel(144, 157));
        // 69 is 139 × 0.5 = 69.5 cut down. The filled part, x 144–212, has rows 157–159 light
        // green and rows 160–162 dark green. The empty part, x 213–282, is grey, and nothing is
        // drawn at row 163 or at x 284.
        assertEquals(0x55FF55, pixel(212, 159));
        assertEquals(0x228B22, pixel(144, 160));
        assertEquals(0x228B22, pixel(212, 162));
        assertEquals(0x333333, pixel(213, 157));
        assertEquals(0x333333, pixel(282, 162));
        assertEquals(0, pixel(144, 163));
        assertEquals(0, pixel(284, 157));

        // The bar is hidden when full and not draining, and at 24 when not draining. It shows at
        // 24 while draining. Nothing is drawn for the HOTBAR element type or when there is no
        // client player.
        assertFalse(hudDrawsAfterSync(player, 100.0F, false, RenderGameOverlayEvent.ElementType.ALL));
        assertFalse(hudDrawsAfterSync(player, 24.0F, false, RenderGameOverlayEvent.ElementType.ALL));
        assertTrue(hudDrawsAfterSync(player, 24.0F, true, RenderGameOverlayEvent.ElementType.ALL));
        assertFalse(hudDrawsAfterSync(player, 50.0F, true, RenderGameOverlayEvent.ElementType.HOTBAR));
        minecraft.field_71439_g = null;
        assertFalse(hudDrawsAfterSync(player, 50.0F, true, RenderGameOverlayEvent.ElementType.ALL));
    }

    private static MovementInput pressedInput() {
        // Both axes are nonzero and all six flags are set, so any field the lock misses stands
        // out.
        MovementInput input = new MovementInput();
        input.field_192832_b = 1.0F;
        input.field_78902_a = -1.0F;
        input.field_187255_c = input.field_187256_d = input.field_187257_e = input.field_187258_f = true;
        input.field_78901_c = input.field_228350_h_ = true;
        return input;
    }

    @Test
    void attackLockZeroesMovementInputUntilThreeClientTicksEnd() {
        // With three lock ticks left, InputUpdateEvent zeroes both axes and clears every flag.
        MivoZo.attackLockTicks = 3;
        MovementInput locked = pressedInput();
        post(new InputUpdateEvent(locked));
        assertEquals(0.0F, locked.field_192832_b);
        assertEquals(0.0F, locked.field_78902_a);
        assertFalse(locked.field_187255_c || locked.field_187256_d || locked.field_187257_e || locked.field_187258_f);
        assertFalse(locked.field_78901_c || locked.field_228350_h_);

        // START-phase client ticks leave the count at 3. END-phase ticks count it down from 3 to
        // 0, after which input passes through unchanged.
        for (int tick = 0; tick < 3; tick++) post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(3, MivoZo.attackLockTicks);
        for (int tick = 0; tick < 3; tick++) post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertEquals(0, MivoZo.attackLockTicks);
        MovementInput free = pressedInput();
        post(new InputUpdateEvent(free));
        assertEquals(1.0F, free.field_192832_b);
        assertTrue(free.field_187258_f && free.field_78901_c && free.field_228350_h_);
    }
}
