// Stand-in for Minecraft's CommandSource: the world and the entity (null for the console) that run a command.
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

public class CommandSource {
    private final World world;
    private final Entity entity;

    public CommandSource(World world, Entity entity) {
        this.world = world;
        this.entity = entity;
    }

    public World func_197023_e() { return world; }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity) return (ServerPlayerEntity) entity;
        throw new CommandSyntaxException("A player is required to run this command here");
    }
}
