// Stand-in for the game's client (Minecraft 1.21.1 cannot be had here): one instance holding
// the state the mod reads, set by the host part that plays the game.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public final Options options = new Options();
    public final Font font = new Font();
    /** Null while no world is loaded. */
    public LocalPlayer player;
    /** Null until connected to a server. */
    public ClientPacketListener connection;
    /** Frames drawn in the last second, as the game counts them. */
    public int fps;
    /** The screen shown, or null for none. */
    public Screen screen;

    public static Minecraft getInstance() {
        return instance;
    }

    public int getFps() {
        return fps;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }
}
