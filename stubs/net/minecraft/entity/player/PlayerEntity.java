// Stand-in for Minecraft's PlayerEntity: inventory (main hand = hotbar slot 0), messages, drops, sounds, ticking.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public ITextComponent lastMessage;
    public boolean lastMessageOnActionBar;
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    public PlayerEntity(World world, String name) {
        super(null, world);
        this.name = name;
        this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        world.players.add(this);
    }

    /** One game tick, with Forge's player tick events around it. */
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        field_70173_aa++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        // Always uses hotbar slot 0, whereas the game uses the selected hotbar slot.
        return slot == EquipmentSlotType.MAINHAND ? field_71071_by.func_70301_a(0) : super.func_184582_a(slot);
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot == EquipmentSlotType.MAINHAND) field_71071_by.func_70299_a(0, stack);
        else super.func_184201_a(slot, stack);
    }

    public void func_146105_b(ITextComponent message, boolean actionBar) {
        lastMessage = message;
        lastMessageOnActionBar = actionBar;
    }

    /**
     * Only records the stack and returns nothing, whereas the game spawns an item entity in the
     * world and returns it.
     */
    public void func_71019_a(ItemStack stack, boolean traceItem) { field_70170_p.drops.add(stack); }
    public float func_184818_cX() { return (float) (20.0D / func_233637_b_(Attributes.field_233825_h_)); }
    public void func_184185_a(SoundEvent sound, float volume, float pitch) { playedSounds.add(sound); }
}
