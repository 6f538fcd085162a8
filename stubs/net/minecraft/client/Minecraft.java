// Stand-in for Minecraft's client: the local player, the open screen, the window, and joining a server in this process.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientPlayerEntity field_71439_g;
    public Screen field_71462_r;
    public NetworkManager connection;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final ItemRenderer itemRenderer = new ItemRenderer();
    private final MainWindow window = new MainWindow(854, 480, 2);

    public static Minecraft func_71410_x() { return INSTANCE; }
    public MainWindow func_228018_at_() { return window; }

    public void func_147108_a(Screen screen) {
        // Only sets the screen; the game also closes the old one and posts Forge's GuiOpenEvent.
        field_71462_r = screen;
        if (screen != null) screen.func_231158_b_(this, window.func_198107_o(), window.func_198087_p());
    }

    /** Logs this client in as the given server player: a local player of the same name, the connection, and Forge's login event. */
    public ClientPlayerEntity join(ServerPlayerEntity player) {
        field_71439_g = new ClientPlayerEntity(new World(true), player.func_200200_C_().getString());
        connection = player.field_71135_a.field_147371_a;
        connection.client = this;
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent());
        return field_71439_g;
    }
}
