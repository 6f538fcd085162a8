/*
 * Tests the inspect feature end to end. Running the command through a Brigadier dispatcher opens
 * an InspectScreen on the viewer's client, and InspectSnapshot.read enforces size limits on
 * decoded data. The screen is drawn, scrolled, hovered and clicked through the shared MainWindow,
 * whose image and text record the assertions read. A last test checks that joining marks a player
 * in ServerPlayerTracker until logout. All tests share the singleton Minecraft and its window, so
 * checks clear the window or reset the current screen before relying on them.
 */
package com.mivozo;

import static org.junit.jupiter.api.Assertions.*;

import com.mivozo.client.screen.InspectScreen;
import com.mivozo.data.InspectSnapshot;
import com.mivozo.server.ServerPlayerTracker;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import io.netty.buffer.Unpooled;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class InspectTest extends ModHost {
    private final Minecraft minecraft = Minecraft.func_71410_x();
    private final MainWindow window = minecraft.func_228018_at_();

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    @Test
    void inspectCommandOpensTheTargetsEquipmentOnTheViewersClient() throws Exception {
        CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
        post(new RegisterCommandsEvent(dispatcher));
        CuriosApi.registerSlotType("ring", 1);
        ServerPlayerEntity alice = player("Alice");
        World world = alice.field_70170_p;
        ServerPlayerEntity bob = new ServerPlayerEntity(world, "Bob");
        Item helmet = item("inspect_helmet"), sword = item("inspect_sword"), bread = item("inspect_bread"), ring = item("inspect_ring");
        bob.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(helmet, 1));
        bob.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(sword, 1));
        bob.field_71071_by.func_70299_a(4, new ItemStack(bread, 7));
        CuriosApi.getCuriosHelper().getCuriosHandler(bob).ifPresent(curios ->
                curios.getCurios().get("ring").getStacks().setStackInSlot(0, new ItemStack(ring, 1)));
        minecraft.join(alice);
        // The current screen is cleared first, so the null check below proves that the failing
        // commands opened nothing.
        minecraft.func_147108_a(null);

        // An unknown player name and a source with a null entity both fail with
        // CommandSyntaxException.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("inspect Nobody", new CommandSource(world, alice)));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("inspect Bob", new CommandSource(world, null)));
        assertNull(minecraft.field_71462_r);

        dispatcher.execute("inspect Bob", new CommandSource(world, alice));
        InspectScreen screen = assertInstanceOf(InspectScreen.class, minecraft.field_71462_r);
        assertEquals("Bob", screen.func_231171_q_().getString());
        // Expected section order: four armor stacks, main hand, off hand, nine hotbar stacks, then
        // one per registered curio slot. The bread in inventory slot 4 shows at hotbar index 4
        // with its count of 7, and the unused off hand is an empty stack.
        List<InspectSnapshot.Section> sections = ((InspectSnapshot) field(screen, "snapshot")).getSections();
        assertEquals(List.of("screen.inspectplayer.armor", "screen.inspectplayer.main_hand", "screen.inspectplayer.off_hand",
                "screen.inspectplayer.hotbar", "curios.identifier.ring"), sections.stream().map(InspectSnapshot.Section::getTranslationKey).toList());
        assertEquals(List.of(4, 1, 1, 9, 1), sections.stream().map(section -> section.getStacks().size()).toList());
        assertSame(helmet, sections.get(0).getStacks().get(0).func_77973_b());
        assertSame(sword, sections.get(1).getStacks().get(0).func_77973_b());
        assertTrue(sections.get(2).getStacks().get(0).func_190926_b());
        assertEquals(7, sections.get(3).getStacks().get(4).func_190916_E());
        assertSame(ring, sections.get(4).getStacks().get(0).func_77973_b());
    }

    @Test
    void snapshotReadRefusesTooManySectionsOrStacks() {
        // Each shape is {sections, stacks per section}. 128 sections or 256 stacks decode, while
        // 129 or 257 throw IllegalArgumentException. The buffer holds the name, a section count,
        // then per section a key, a stack count and that many empty stacks.
        for (int[] shape : new int[][] {{128, 0}, {1, 256}, {129, 0}, {1, 257}}) {
            PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
            buffer.func_211400_a("Bob", 64).func_150787_b(shape[0]);
            for (int section = 0; section < shape[0]; section++) {
                buffer.func_211400_a("section", 128).func_150787_b(shape[1]);
                for (int stack = 0; stack < shape[1]; stack++) buffer.func_150788_a(ItemStack.field_190927_a);
            }
            if (shape[0] <= 128 && shape[1] <= 256) assertEquals(shape[0], InspectSnapshot.read(buffer).getSections().size());
            else assertThrows(IllegalArgumentException.class, () -> InspectSnapshot.read(buffer));
        }
    }

    /**
     * Renders the screen once with the mouse at the given GUI point and reports whether the
     * helmet's registry name appears in the window's drawn text, which is how a tooltip shows up.
     */
    private boolean tooltipShownAt(InspectScreen screen, int mouseX, int mouseY) {
        window.clear();
        screen.func_230430_a_(null, mouseX, mouseY, 0.0F);
        return window.drawnText.contains("minecraft:screen_helmet");
    }

    @Test
    void inspectScreenDrawsScrollsShowsTooltipsAndCloses() throws Exception {
        Item helmet = item("screen_helmet");
        List<ItemStack> armor = List.of(new ItemStack(helmet, 1), ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a);
        InspectScreen screen = new InspectScreen(new InspectSnapshot("Bob", List.of(
                new InspectSnapshot.Section("screen.inspectplayer.armor", armor),
                new InspectSnapshot.Section("screen.inspectplayer.main_hand", List.of(ItemStack.field_190927_a)),
                new InspectSnapshot.Section("screen.inspectplayer.off_hand", List.of(ItemStack.field_190927_a)),
                new InspectSnapshot.Section("screen.inspectplayer.hotbar", Collections.nCopies(9, ItemStack.field_190927_a)),
                new InspectSnapshot.Section("curios.identifier.ring", List.of(ItemStack.field_190927_a)))));
        minecraft.func_147108_a(screen);
        assertFalse(screen.func_231177_au__());

        // With the mouse at 0, 0 no tooltip appears, while the title, heading and section labels
        // are still drawn.
        assertFalse(tooltipShownAt(screen, 0, 0));
        assertTrue(window.drawnText.containsAll(List.of("Bob", "Equipment & Curios", "Armor", "Main Hand", "Ring")));
        // GUI is 427 x 240 at scale 2: the first slot's item sits at 92, 80.
        assertEquals(helmet.getRegistryName().hashCode() & 0xFFFFFF, window.image.getRGB(184, 160) & 0xFFFFFF);
        // The point (95, 85) lies over the first slot at 92, 80, while (115, 85) is past it.
        assertTrue(tooltipShownAt(screen, 95, 85));
        assertFalse(tooltipShownAt(screen, 115, 85));

        // Five one-row sections are 270 px high in a 151 px content area: 119 px can scroll.
        assertTrue(screen.func_231043_a_(100, 100, -3.0));
        assertEquals(20, (int) field(screen, "scroll"));
        assertFalse(screen.func_231043_a_(10, 100, -1.0));
        assertEquals(20, (int) field(screen, "scroll"));
        // After 20 px of scroll, the slot that was hit at y 85 is found at y 65 but not at y 60.
        assertFalse(tooltipShownAt(screen, 95, 60));
        assertTrue(tooltipShownAt(screen, 95, 65));
        // Ten more notches reach the cap of 270 − 151 = 119, and ten upward notches return to 0,
        // so the scroll stays within 0..119.
        for (int notch = 0; notch < 10; notch++) screen.func_231043_a_(100, 100, -1.0);
        assertEquals(119, (int) field(screen, "scroll"));
        for (int notch = 0; notch < 10; notch++) screen.func_231043_a_(100, 100, 1.0);
        assertEquals(0, (int) field(screen, "scroll"));

        // Only a button-0 click at 340, 30 closes the screen. Button 1 at the same point, or
        // button 0 at 10, 10, leaves it open.
        assertFalse(screen.func_231044_a_(340, 30, 1));
        assertFalse(screen.func_231044_a_(10, 10, 0));
        assertSame(screen, minecraft.field_71462_r);
        assertTrue(screen.func_231044_a_(340, 30, 0));
        assertNull(minecraft.field_71462_r);
    }

    @Test
    void clientHelloMarksTheLoggedInPlayerUntilLogout() {
        ServerPlayerEntity player = player("Greeter");
        // 'Silent' shares the world but does not join, so it stays unmarked throughout. Logout
        // removes Greeter's mark.
        ServerPlayerEntity other = new ServerPlayerEntity(player.field_70170_p, "Silent");
        assertFalse(ServerPlayerTracker.hasMod(player));
        minecraft.join(player);
        assertTrue(ServerPlayerTracker.hasMod(player));
        assertFalse(ServerPlayerTracker.hasMod(other));
        post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertFalse(ServerPlayerTracker.hasMod(player));
    }
}
