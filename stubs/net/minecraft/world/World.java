// Stand-in for Minecraft's World: side flag, game time, blocks, players and dropped items.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class World {
    private static final BlockState AIR = new BlockState(true, new FluidState(null));
    public final boolean field_72995_K;
    public long gameTime;
    public final List<PlayerEntity> players = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public World(boolean clientSide) {
        this.field_72995_K = clientSide;
    }

    public boolean func_201670_d() { return field_72995_K; }
    public long func_82737_E() { return gameTime; }
    public BlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    /**
     * Stores the state and always returns true; Minecraft also updates neighbours and returns
     * false outside the world's height.
     */
    public boolean func_175656_a(BlockPos pos, BlockState state) { blocks.put(pos, state); return true; }
}
