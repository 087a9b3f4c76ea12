/*
 * Runs the host through the mod's life and prints what comes back at each stage. Client setup
 * writes the config file on a first run and reads it otherwise. The config screen is then opened,
 * clicked through both tabs and closed with Done. Frames are drawn after joining a world, and last
 * come frames that draw nothing. Each stage works on what the one before left: Food and CPU,
 * switched off by clicks, stay off for the frames, and every frame's packets go to the one
 * connection that joinWorld set.
 */
package net.mcreator.overlay_perspective;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The start: plays the loader, the mod list and the game around the mod, printing what comes
 * back. It reaches the mod only through the buses and the registered screen factory.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        System.out.println("== 1. As the loader: client setup");
        Host host = new Host();
        Path config = Host.configFile();
        // Checked before clientSetup, because setup writes a missing file, so checking after it
        // would always find one.
        boolean firstRun = !Files.exists(config);
        host.clientSetup();
        System.out.println("mod id " + host.modId + "; config " + config + (firstRun ? " (written on this first run)" : " (read)"));
        System.out.print(Files.readString(config));

        System.out.println("\n== 2. As the mod list: the config screen");
        // The Screen constructor is protected, so an empty anonymous subclass stands in as the mod
        // list.
        Screen parent = new Screen(Component.literal("Mods")) {};
        Screen screen = host.openConfigScreen(parent, 400, 240);
        print(Host.render(screen));
        System.out.println("-- click Player, then render");
        Host.click(screen, "Player");
        print(Host.render(screen));
        System.out.println("-- click Food on the Player tab");
        Host.click(screen, "Food");
        print(Host.render(screen));
        System.out.println("-- click Information, then CPU on it");
        Host.click(screen, "Information");
        Host.click(screen, "CPU");
        print(Host.render(screen));
        System.out.println("-- click Done");
        Host.click(screen, "Done");
        // Done is expected to return to the parent screen, as the test
        // configScreenTogglesEachFlagAndSavesOnDone also asserts.
        System.out.println("current screen is the parent: " + (host.mc.screen == parent));
        System.out.print(Files.readString(config));

        System.out.println("\n== 3. As the game: frames");
        host.joinWorld();
        frame(host, "first frame");
        frame(host, "second frame, at once");
        // Stats are requested at most once a second, so the second frame sends no packet and this
        // wait lets the third send one.
        Thread.sleep(1100);
        frame(host, "third frame, after more than a second");

        System.out.println("\n== 4. Frames that draw nothing");
        // Moves past the second of the third frame's request, so any packet from the frames below
        // would show.
        Thread.sleep(1100);
        host.mc.options.hideGui = true;
        frame(host, "GUI hidden");
        host.mc.options.hideGui = false;
        host.mc.player = null;
        frame(host, "no player");
    }

    private static void frame(Host host, String what) {
        // Packets sent before this frame are counted so that subList below prints only this
        // frame's packets.
        int before = host.mc.connection.sent().size();
        List<GuiGraphics.Drawn> drawn = host.frame();
        System.out.println("-- " + what + ": " + drawn.size() + " lines drawn");
        for (GuiGraphics.Drawn line : drawn) {
            System.out.println("  (" + line.x() + ", " + line.y() + ") " + line.text());
        }
        System.out.println("  packets sent: " + host.mc.connection.sent().subList(before, host.mc.connection.sent().size()));
    }

    /** Each label where it is drawn; a button's grey label marks it disabled. */
    private static void print(List<GuiGraphics.Drawn> drawn) {
        for (GuiGraphics.Drawn label : drawn) {
            // 0xA0A0A0 is the grey the button draws for an inactive button, which here is the tab
            // already shown.
            System.out.println("  (" + label.x() + ", " + label.y() + ") " + label.text() + (label.color() == 0xA0A0A0 ? "  [disabled]" : ""));
        }
    }
}
