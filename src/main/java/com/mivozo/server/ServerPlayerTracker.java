/*
 * Keeps a concurrent set of player UUIDs that markPresent adds to, remove drops from and hasMod
 * queries; adding an id already present or removing an absent one changes nothing.
 */
package com.mivozo.server;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.ServerPlayerEntity;

public class ServerPlayerTracker {
    private static final Set<UUID> PLAYERS_WITH_MOD = ConcurrentHashMap.newKeySet();

    public static void markPresent(ServerPlayerEntity player) {
        // Null players are ignored rather than added.
        if (player != null) {
            PLAYERS_WITH_MOD.add(player.func_110124_au());
        }
    }

    public static boolean hasMod(ServerPlayerEntity player) {
        return PLAYERS_WITH_MOD.contains(player.func_110124_au());
    }

    public static void remove(ServerPlayerEntity player) {
        if (player != null) {
            PLAYERS_WITH_MOD.remove(player.func_110124_au());
        }
    }
}
