// Stand-in for Minecraft's ServerBossInfo, the boss bar a boss holds.
package net.minecraft.world.server;

public class ServerBossInfo {
}
