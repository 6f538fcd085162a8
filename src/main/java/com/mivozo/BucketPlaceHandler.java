/*
 * Restricts right-clicking a block with any BucketItem other than Items.field_151133_ar. The click
 * is cancelled with result FAIL, and a status message is shown, in two cases: when the clicked
 * block's state has BlockStateProperties.field_208198_y, or when the position next to it on the
 * clicked face is neither air nor tagged with one of the two fluid tags. In every other case the
 * event passes through untouched.
 */
package com.mivozo;

import net.minecraft.block.BlockState;
import net.minecraft.item.BucketItem;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BucketPlaceHandler {
  private static final StringTextComponent BUCKET_MSG = new StringTextComponent(
      "Buckets can only be emptied into air blocks.");

  @SubscribeEvent
  public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
    if (event.getWorld() == null) {
      return;
    }

    if (event.getItemStack().func_190926_b()) {
      return;
    }

    Item item = event.getItemStack().func_77973_b();

    if (!(item instanceof BucketItem)) {
      return;
    }

    // Items.field_151133_ar is let through unchecked, so only the other BucketItem types are
    // restricted.
    if (item == Items.field_151133_ar) {
      return;
    }

    BlockPos clickedPos = event.getPos();
    BlockState clickedState = event.getWorld().func_180495_p(clickedPos);

    // This test comes before the face check, so such blocks are refused whichever side is clicked.
    if (clickedState.func_235901_b_(BlockStateProperties.field_208198_y)) {
      sendMessage(event);
      event.setCanceled(true);
      event.setCancellationResult(ActionResultType.FAIL);
      return;
    }

    Direction face = event.getFace();
    if (face == null) {
      return;
    }

    // The tested position is the neighbour on the clicked side, not the clicked block itself.
    BlockPos targetPos = clickedPos.func_177972_a(face);
    BlockState targetState = event.getWorld().func_180495_p(targetPos);

    boolean targetIsWater = targetState.func_204520_s().func_206884_a(FluidTags.field_206959_a);
    boolean targetIsLava = targetState.func_204520_s().func_206884_a(FluidTags.field_206960_b);

    // A target holding a fluid with either tag passes the same as air. Anything else solid or
    // occupied is refused.
    if (!targetState.isAir(event.getWorld(), targetPos) && !targetIsLava && !targetIsWater) {
      sendMessage(event);
      event.setCanceled(true);
      event.setCancellationResult(ActionResultType.FAIL);
    }
  }

  private void sendMessage(PlayerInteractEvent.RightClickBlock event) {
    // The message is sent only where func_201670_d is false. Cancellation itself happens on
    // whichever side fired the event.
    if (event.getPlayer() != null && !event.getWorld().func_201670_d()) {
      event.getPlayer().func_146105_b(BUCKET_MSG, true);
    }
  }
}
