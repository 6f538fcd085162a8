// Runs the mod on the stand-in host (stubs/): one integrated game, client and server in this process.
import java.io.File;
import java.util.Collections;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.mivozo.client.StaminaHudOverlay;
import com.mivozo.server.ServerPlayerTracker;
import com.mivozo.server.SprintStaminaHandler;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * Drives one scripted session and prints numbered steps, writing two PNG files into target/ along
 * the way.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        System.out.println("1. mod loaded through the stand-in loader (Dist CLIENT)");

        // The inspect command exists only after RegisterCommandsEvent is posted with this
        // dispatcher, and the 'inspect Bob' run at the end goes through this same dispatcher.
        CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        System.out.println("2. RegisterCommandsEvent fired");

        // The ring slot type is registered before Bob is built, because the get("ring") lookup
        // below expects his curios handler to have that entry.
        CuriosApi.registerSlotType("ring", 1);
        World world = new World(false);
        ServerPlayerEntity alice = new ServerPlayerEntity(world, "Alice");
        ServerPlayerEntity bob = new ServerPlayerEntity(world, "Bob");
        Item sword = item("iron_sword");
        // The sword gets a main-hand ADDITION modifier of -2.4 on Attributes.field_233825_h_, the
        // same weapon shape GameplayHandlersTest uses. Bob then gets it, a helmet, 12 bread in
        // slot 1, 64 torches in slot 2 and a ring curio, which the inspect screen later lists.
        sword.mainHandModifiers.put(Attributes.field_233825_h_, Collections.singletonList(
                new AttributeModifier(UUID.randomUUID(), "Weapon modifier", -2.4D, AttributeModifier.Operation.ADDITION)));
        bob.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(item("iron_helmet"), 1));
        bob.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(sword, 1));
        bob.field_71071_by.func_70299_a(1, new ItemStack(item("bread"), 12));
        bob.field_71071_by.func_70299_a(2, new ItemStack(item("torch"), 64));
        CuriosApi.getCuriosHelper().getCuriosHandler(bob).ifPresent(curios ->
                curios.getCurios().get("ring").getStacks().setStackInSlot(0, new ItemStack(item("gold_ring"), 1)));

        Minecraft minecraft = Minecraft.func_71410_x();
        // Only Alice joins through the client, so only she is recorded by ServerPlayerTracker. Bob
        // shares the world but has no client, and the printout reports true for Alice and false
        // for Bob.
        minecraft.join(alice);
        System.out.println("3. Alice logged in with her client, Bob without one; server tracks Alice's mod: "
                + ServerPlayerTracker.hasMod(alice) + ", Bob's: " + ServerPlayerTracker.hasMod(bob));

        MainWindow window = minecraft.func_228018_at_();
        // Each func_70071_h_ call is one tick. The loop runs until func_70051_ag turns false,
        // which SprintStaminaTest reaches after 134 ticks with stamina at 0.
        alice.func_70031_b(true);
        int ticks = 0;
        while (alice.func_70051_ag()) {
            alice.func_70071_h_();
            // 66 is a multiple of three, so under the every-third-tick sync shown in
            // SprintStaminaTest, the HUD value matches the server's: 100 − 66 × 0.75 = 50.5. The
            // window is cleared before the single ALL overlay is posted, so the saved image holds
            // only this frame.
            if (++ticks == 66) {
                window.clear();
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(null, window, RenderGameOverlayEvent.ElementType.ALL));
                ImageIO.write(window.image, "png", new File("target/hud.png"));
                System.out.println("4. after 66 sprinting ticks: HUD shows stamina " + StaminaHudOverlay.stamina
                        + ", draining " + StaminaHudOverlay.draining + " -> target/hud.png");
            }
        }
        // playedSounds.get(0) throws if the client recorded no sound. After a run to exhaustion,
        // SprintStaminaTest expects exactly one, the heavy breath.
        System.out.println("5. sprinting stopped after " + ticks + " ticks: server stamina "
                + alice.getPersistentData().func_74760_g(SprintStaminaHandler.NBT_STAMINA) + ", client HUD stamina " + StaminaHudOverlay.stamina
                + ", client played " + minecraft.field_71439_g.playedSounds.size() + " sound(s): " + minecraft.field_71439_g.playedSounds.get(0).func_187503_a());

        // Alice is the command's source entity, so the InspectScreen opens on her client. It is
        // then drawn once into a cleared window with the mouse at 0, 0.
        dispatcher.execute("inspect Bob", new CommandSource(world, alice));
        window.clear();
        minecraft.field_71462_r.func_230430_a_(null, 0, 0, 0.0F);
        ImageIO.write(window.image, "png", new File("target/inspect-screen.png"));
        System.out.println("6. Alice ran 'inspect Bob': " + minecraft.field_71462_r.getClass().getSimpleName() + " titled \""
                + minecraft.field_71462_r.func_231171_q_().getString() + "\", drawing " + window.drawnText + " -> target/inspect-screen.png");
    }

    /**
     * Registers a new Item under the minecraft namespace and returns the registry's result. Every
     * name passed in this class is distinct.
     */
    private static Item item(String name) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), new Item());
    }
}
