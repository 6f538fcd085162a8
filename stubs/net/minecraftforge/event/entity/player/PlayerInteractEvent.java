// Stand-in for Forge's PlayerInteractEvent.RightClickBlock, for the main hand.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerInteractEvent extends PlayerEvent {
    private final BlockPos pos;
    private final Direction face;
    private ActionResultType cancellationResult = ActionResultType.PASS;

    public PlayerInteractEvent(PlayerEntity player, BlockPos pos, Direction face) {
        super(player);
        this.pos = pos;
        this.face = face;
    }

    public World getWorld() { return getPlayer().field_70170_p; }
    /**
     * Always the main-hand item; Forge returns the item in the event's hand, which may be the off
     * hand.
     */
    public ItemStack getItemStack() { return getPlayer().func_184614_ca(); }
    public BlockPos getPos() { return pos; }
    public Direction getFace() { return face; }
    public ActionResultType getCancellationResult() { return cancellationResult; }
    public void setCancellationResult(ActionResultType result) { this.cancellationResult = result; }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(PlayerEntity player, BlockPos pos, Direction face) {
            super(player, pos, face);
        }
    }
}
