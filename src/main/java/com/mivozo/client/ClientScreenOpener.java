/*
 * Client-only helper that replaces any open screen with a new InspectScreen built from the given
 * snapshot.
 */
package com.mivozo.client;

import com.mivozo.client.screen.InspectScreen;
import com.mivozo.data.InspectSnapshot;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientScreenOpener {

    public static void open(InspectSnapshot snapshot) {
        Minecraft.func_71410_x().func_147108_a(new InspectScreen(snapshot));
    }

    private ClientScreenOpener() {}
}
