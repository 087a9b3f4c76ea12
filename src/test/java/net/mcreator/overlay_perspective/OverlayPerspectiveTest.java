/*
 * Tests the mod through one Host, built once in load and shared by all tests. Before each test,
 * start writes a config with every key true, reruns client setup and rejoins a fresh world with a
 * new connection, so each test begins with all flags on and no packets sent. Flags are read and
 * set through reflection on ConfigModBTW's public static fields, named by the upper-cased key. The
 * tests cover the config file on setup, the loading rules, the screen's toggles and saving, the
 * six overlay lines, what each flag hides, and how often stats are requested.
 */
package net.mcreator.overlay_perspective;

import static org.junit.jupiter.api.Assertions.*;

import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Optional;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.world.level.Level;

class OverlayPerspectiveTest {
    /** The 16 keys, in the order of the screen's toggles. */
    static final List<String> KEYS = List.of("show_fps", "show_ram", "show_cpu", "show_coordinates", "show_biome",
            "show_days", "show_ingame_time", "show_irl_time", "show_deaths", "show_hp", "show_armor",
            "show_toughness", "show_food", "show_saturation", "show_exp", "show_slots");
    /**
     * Labels in the same order as KEYS, so index i names the toggle for KEYS.get(i); the first 9
     * sit on the Information tab and the last 7 on the Player tab.
     */
    static final List<String> LABELS = List.of("FPS", "RAM", "CPU", "Coordinates", "Biome", "Days Counter",
            "In-Game Time", "IRL Time", "Deaths", "HP", "Armor", "Armor Toughness", "Food", "Saturation",
            "XP / Level", "Slots");
    static Host host;
    final Screen parent = new Screen(Component.literal("Mods")) {};

    @BeforeAll
    static void load() throws Exception {
        host = new Host();
    }

    /** Every flag on, as a file with all keys true leaves them, and a known player in a world. */
    @BeforeEach
    void start() throws Exception {
        // With no lines given, writeConfig writes all 16 keys as true.
        writeConfig("");
        host.joinWorld();
    }

    static void writeConfig(String lines) throws Exception {
        StringBuilder file = new StringBuilder(lines);
        for (String key : KEYS) {
            // A key already set by the given lines is not appended again; for example,
            // "show_fps=false" gives that line plus 15 lines set to true.
            if (!lines.contains(key + "=")) file.append('\n').append(key).append("=true");
        }
        Files.writeString(Host.configFile(), file);
        // Client setup reloads the flags from the file just written.
        host.clientSetup();
    }

    static Properties readConfig() throws Exception {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(Host.configFile())) {
            properties.load(reader);
        }
        return properties;
    }

    static boolean flag(String key) throws Exception {
        // For example, show_fps reads the static field SHOW_FPS, hence the null receiver.
        return ConfigModBTW.class.getField(key.toUpperCase()).getBoolean(null);
    }

    static void setFlag(String key, boolean value) throws Exception {
        ConfigModBTW.class.getField(key.toUpperCase()).setBoolean(null, value);
    }

    static List<String> toggles(Screen screen) {
        // Only toggle labels such as "FPS: §aON" contain ": "; the tab and Done labels do not.
        return screen.children().stream().map(b -> b.getMessage().getString())
                .filter(label -> label.contains(": ")).toList();
    }

    static List<String> texts(List<GuiGraphics.Drawn> drawn) {
        return drawn.stream().map(GuiGraphics.Drawn::text).toList();
    }

    static long requests() {
        // Counts only stats-request packets among everything sent on the current connection.
        return host.mc.connection.sent().stream().filter(p -> p instanceof ServerboundClientCommandPacket c
                && c.action() == ServerboundClientCommandPacket.Action.REQUEST_STATS).count();
    }

    @Test
    void clientSetupWritesMissingFileAndLoadsEachKey() throws Exception {
        // With the file gone, setup must write a new one from the flags held, which start left all
        // true.
        Files.delete(Host.configFile());
        host.clientSetup();
        Properties written = readConfig();
        for (String key : KEYS) assertEquals("true", written.getProperty(key), key);

        // Each pass loads a file with exactly one key false, then checks that recreating the file
        // keeps that one false.
        for (String off : KEYS) {
            writeConfig(off + "=false");
            for (String key : KEYS) assertEquals(!key.equals(off), flag(key), off + " loaded, " + key);
            // a missing file is written from the flags held
            Files.delete(Host.configFile());
            host.clientSetup();
            written = readConfig();
            for (String key : KEYS) assertEquals(String.valueOf(!key.equals(off)), written.getProperty(key), off + " saved, " + key);
        }
    }

    @Test
    void loadingRules() throws Exception {
        // as at the game's start, before any file was read
        Field properties = ConfigModBTW.class.getDeclaredField("properties");
        properties.setAccessible(true);
        ((Properties) properties.get(null)).clear();
        // Only a case-insensitive "true" turns a flag on: TRUE does, while "yes" and "1" load as
        // false, and a key left out stays on.
        Files.writeString(Host.configFile(), "show_ram=TRUE\nshow_cpu=yes\nshow_hp=1\nsome_other_mod_key=42\n");
        host.clientSetup();
        assertTrue(ConfigModBTW.SHOW_FPS, "missing key");
        assertTrue(ConfigModBTW.SHOW_RAM, "TRUE");
        assertFalse(ConfigModBTW.SHOW_CPU, "yes");
        assertFalse(ConfigModBTW.SHOW_HP, "1");

        Files.delete(Host.configFile());
        host.clientSetup();
        // A key the mod does not know, read from the old file, is written back when the file is
        // recreated.
        assertEquals("42", readConfig().getProperty("some_other_mod_key"));
    }

    @Test
    void configScreenTogglesEachFlagAndSavesOnDone() throws Exception {
        Screen screen = host.openConfigScreen(parent, 400, 240);
        // §a and §c are the game's colour codes on ON and OFF; the Information tab opens first
        // with its 9 toggles.
        assertEquals(LABELS.subList(0, 9).stream().map(l -> l + ": §aON").toList(), toggles(screen));
        // Child 0 is the Information tab button and child 1 the Player one; the shown tab's button
        // is inactive.
        assertFalse(screen.children().get(0).active, "Information shown");
        assertTrue(screen.children().get(1).active);
        for (int i = 0; i < KEYS.size(); i++) {
            // Index 9 is the first Player key, so the test switches tabs there.
            if (i == 9) {
                assertTrue(Host.click(screen, "Player"));
                assertEquals(LABELS.subList(9, 16).stream().map(l -> l + ": §aON").toList(), toggles(screen));
                assertTrue(screen.children().get(0).active);
                assertFalse(screen.children().get(1).active, "Player shown");
            }
            assertTrue(Host.click(screen, LABELS.get(i) + ": "));
            // Toggles are clicked in KEYS order, so after click i exactly the keys up to i are
            // off: k > i still reads true.
            for (int k = 0; k < KEYS.size(); k++) assertEquals(k > i, flag(KEYS.get(k)), LABELS.get(i) + " clicked, " + KEYS.get(k));
            // The Player tab lists only its 7 toggles, so key i sits at i - 9 there.
            assertTrue(toggles(screen).get(i < 9 ? i : i - 9).endsWith(": §cOFF"), LABELS.get(i));
        }
        // Toggling alone does not write the file; only closing the screen saves it.
        assertEquals("true", readConfig().getProperty("show_fps"), "saved before Done");
        Host.click(screen, "Done");
        Properties written = readConfig();
        for (String key : KEYS) assertEquals("false", written.getProperty(key), key);
        assertSame(parent, host.mc.screen);
    }

    @Test
    void configScreenRules() throws Exception {
        Screen screen = host.openConfigScreen(parent, 400, 240);
        // The Button stub ignores clicks on an inactive button and returns false, and the shown
        // tab's button is inactive.
        assertFalse(Host.click(screen, "Information"), "the shown tab's button ignores a click");
        Host.click(screen, "Player");
        assertFalse(Host.click(screen, "Player"));
        assertEquals(7, toggles(screen).size());
        Host.click(screen, "Slots");
        // Escape and other closes
        screen.onClose();
        assertEquals("false", readConfig().getProperty("show_slots"));
        assertSame(parent, host.mc.screen);
    }

    @Test
    void overlayDrawsSixLines() {
        List<GuiGraphics.Drawn> drawn = host.frame();
        // From joinWorld, for example: position (-0.5, 64.0, 230.7) shows as -1, 64, 230, each
        // rounded down; level 0 needs 7 points, so progress 0.5 gives 3 of 7; saturation 3.6 shows
        // as 3; three filled slots out of 41 give 3/41.
        String[] expected = {
                "FPS: 60 \\| RAM: \\d+MB/\\d+MB \\| CPU: (\\d+%|N/A)",
                "X: -1  Y: 64  Z: 230 \\| Biome: Snowy Taiga",
                "Days: 1 \\(07:30 \\| IRL: \\d\\d:\\d\\d\\) \\| Deaths: 2",
                "HP: 1 \\| Armor: 12 \\| Armor toughness: 4",
                "Food: 18 \\| Saturation: 3",
                "\\(XP: 3/7\\) Level: 0 \\| Slots: 3/41"};
        assertEquals(6, drawn.size());
        for (int i = 0; i < 6; i++) {
            assertTrue(drawn.get(i).text().matches(expected[i]), drawn.get(i).text());
            assertEquals(6, drawn.get(i).x());
            // Lines are spaced 11 apart from y 6: 6, 17, 28 and so on.
            assertEquals(6 + 11 * i, drawn.get(i).y());
            assertEquals(0xFFFFFF, drawn.get(i).color());
        }
    }

    @Test
    void overlayRules() throws Exception {
        List<String> parts = List.of("FPS: ", "RAM: ", "CPU: ", "X: ", "Biome: ", "Days: ", "07:30", "IRL: ",
                "Deaths: ", "HP: ", "Armor: ", "Armor toughness: ", "Food: ", "Saturation: ", "(XP: ", "Slots: ");
        for (int off = 0; off < KEYS.size(); off++) {
            setFlag(KEYS.get(off), false);
            String shown = String.join("\n", texts(host.frame()));
            for (int i = 0; i < parts.size(); i++) {
                // Days off hides the in-game and IRL time whatever their flags
                boolean hidden = i == off || (off == 5 && (i == 6 || i == 7));
                assertEquals(!hidden, shown.contains(parts.get(i)), KEYS.get(off) + " off, " + parts.get(i));
            }
            setFlag(KEYS.get(off), true);
        }

        setFlag("show_coordinates", false);
        setFlag("show_biome", false);
        List<GuiGraphics.Drawn> drawn = host.frame();
        assertEquals(5, drawn.size());
        assertTrue(drawn.get(1).text().startsWith("Days: "));
        // With both position parts off, their line is dropped and Days moves up to the second
        // slot, 6 + 11 = 17.
        assertEquals(17, drawn.get(1).y(), "no gap for the position line");

        setFlag("show_biome", true);
        setFlag("show_irl_time", false);
        // A level whose biome has no key shows Unknown, and a player with no deaths stat set
        // counts 0.
        host.mc.player = new LocalPlayer(new Level(30000, Optional::empty));
        assertEquals(List.of("Biome: Unknown", "Days: 1 (12:00) | Deaths: 0"), texts(host.frame()).subList(1, 3));
    }

    @Test
    void statsRequestedAtMostOnceASecond() throws Exception {
        // Waits out any second in which an earlier test's frame already sent a request, so the
        // first request here is not held back.
        Thread.sleep(1100);
        host.mc.options.hideGui = true;
        assertTrue(host.frame().isEmpty());
        host.mc.options.hideGui = false;
        LocalPlayer player = host.mc.player;
        host.mc.player = null;
        assertTrue(host.frame().isEmpty());
        // Frames with the GUI hidden or without a player draw nothing and send no request.
        assertEquals(0, requests(), "nothing sent with the GUI hidden or no player");

        host.mc.player = player;
        host.frame();
        assertEquals(1, requests());
        host.frame();
        assertEquals(1, requests(), "same second");

        Thread.sleep(1100);
        host.mc.connection = null;
        // Without a connection, the frame still draws all six lines.
        assertEquals(6, host.frame().size(), "no connection");
        host.mc.connection = new ClientPacketListener();
        host.frame();
        // requests() counts only this new connection, so 0 means the frame without a connection
        // used up this second's request.
        assertEquals(0, requests(), "the frame without a connection took the second's turn");
    }
}
