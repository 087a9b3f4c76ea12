/*
 * Keeps one on/off flag per overlay entry in public static fields and persists them to
 * overlay_perspective.properties in the loader's config directory. load reads each key into its
 * flag and falls back to true for a missing key. On a first run, load calls save to write the
 * defaults out instead. save copies every flag into the shared Properties object and writes the
 * whole file. The overlay renderer reads these fields directly each frame, so a changed field
 * shows on the next frame.
 */
package net.mcreator.overlay_perspective;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import net.neoforged.fml.loading.FMLPaths;

public class ConfigModBTW {
    /**
     * Resolved once at class initialisation, so every load and save targets the same path.
     */
    private static final File CONFIG_FILE = new File(
        FMLPaths.CONFIGDIR.get().toFile(),
        "overlay_perspective.properties"
    );
    /**
     * Shared by load and save, so keys read from the file stay in it and are written back
     * alongside the flags on the next save.
     */
    private static final Properties properties = new Properties();

    // 第一行 FPS & RAM
    public static boolean SHOW_FPS = true;
    public static boolean SHOW_RAM = true;
    public static boolean SHOW_CPU = true;

    // 第二行 Coordinates & Biome
    public static boolean SHOW_COORDINATES = true;
    public static boolean SHOW_BIOME = true;

    // 第三行 Stats
    public static boolean SHOW_DAYS = true;
    /**
     * This flag and SHOW_IRL_TIME are appended inside the Days entry, so neither shows while
     * SHOW_DAYS is false.
     */
    public static boolean SHOW_INGAME_TIME = true;   // 3-1
    public static boolean SHOW_IRL_TIME = true;      // 3-2
    public static boolean SHOW_DEATHS = true;

    // 第四行 Attributes
    public static boolean SHOW_HP = true;
    public static boolean SHOW_ARMOR = true;
    public static boolean SHOW_TOUGHNESS = true;

    // 第五行 Food
    public static boolean SHOW_FOOD = true;
    public static boolean SHOW_SATURATION = true;

    // 第六行 Exp
    public static boolean SHOW_EXP = true;
    public static boolean SHOW_SLOTS = true;

    /**
     * With no file present, save writes the current values, which are the defaults on a first run,
     * and load returns without reading anything.
     */
    public static void load() {
        if (!CONFIG_FILE.exists()) {
            save(); // 首次运行生成默认配置
            return;
        }

        // Parsing is lenient: Boolean.parseBoolean gives true only for "true" in any letter case,
        // so a value such as "yes" turns an entry off, while a missing key keeps the default true.
        // If reading the file fails, no flag is assigned and every flag keeps its previous value.
        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            properties.load(reader);
            // FPS & RAM
            SHOW_FPS = Boolean.parseBoolean(properties.getProperty("show_fps", "true"));
            SHOW_RAM = Boolean.parseBoolean(properties.getProperty("show_ram", "true"));
            SHOW_CPU = Boolean.parseBoolean(properties.getProperty("show_cpu", "true"));
            // Coordinates & Biome
            SHOW_COORDINATES = Boolean.parseBoolean(properties.getProperty("show_coordinates", "true"));
            SHOW_BIOME = Boolean.parseBoolean(properties.getProperty("show_biome", "true"));
            // Stats
            SHOW_DAYS = Boolean.parseBoolean(properties.getProperty("show_days", "true"));
            SHOW_INGAME_TIME = Boolean.parseBoolean(properties.getProperty("show_ingame_time", "true")); // 3-1
            SHOW_IRL_TIME = Boolean.parseBoolean(properties.getProperty("show_irl_time", "true")); // 3-2
            SHOW_DEATHS = Boolean.parseBoolean(properties.getProperty("show_deaths", "true"));
            // Attributes
            SHOW_HP = Boolean.parseBoolean(properties.getProperty("show_hp", "true"));
            SHOW_ARMOR = Boolean.parseBoolean(properties.getProperty("show_armor", "true"));
            SHOW_TOUGHNESS = Boolean.parseBoolean(properties.getProperty("show_toughness", "true"));
            // Food
            SHOW_FOOD = Boolean.parseBoolean(properties.getProperty("show_food", "true"));
            SHOW_SATURATION = Boolean.parseBoolean(properties.getProperty("show_saturation", "true"));
            // Exp
            SHOW_EXP = Boolean.parseBoolean(properties.getProperty("show_exp", "true"));
            SHOW_SLOTS = Boolean.parseBoolean(properties.getProperty("show_slots", "true"));
        } catch (IOException e) {}
    }

    /**
     * Each flag is written under the same key that load reads it from, so a new flag needs a
     * matching key and default in both methods.
     */
    public static void save() {
        // FPS & RAM
        properties.setProperty("show_fps", String.valueOf(SHOW_FPS));
        properties.setProperty("show_ram", String.valueOf(SHOW_RAM));
        properties.setProperty("show_cpu", String.valueOf(SHOW_CPU));
        // Coordinates & Biome
        properties.setProperty("show_coordinates", String.valueOf(SHOW_COORDINATES));
        properties.setProperty("show_biome", String.valueOf(SHOW_BIOME));
        // Stats
        properties.setProperty("show_days", String.valueOf(SHOW_DAYS));
        properties.setProperty("show_ingame_time", String.valueOf(SHOW_INGAME_TIME)); // 3-1
        properties.setProperty("show_irl_time", String.valueOf(SHOW_IRL_TIME)); // 3-2
        properties.setProperty("show_deaths", String.valueOf(SHOW_DEATHS));
        // Attributes
        properties.setProperty("show_hp", String.valueOf(SHOW_HP));
        properties.setProperty("show_armor", String.valueOf(SHOW_ARMOR));
        properties.setProperty("show_toughness", String.valueOf(SHOW_TOUGHNESS));
        // Food
        properties.setProperty("show_food", String.valueOf(SHOW_FOOD));
        properties.setProperty("show_saturation", String.valueOf(SHOW_SATURATION));
        // Exp
        properties.setProperty("show_exp", String.valueOf(SHOW_EXP));
        properties.setProperty("show_slots", String.valueOf(SHOW_SLOTS));

        // FileWriter truncates the file, so the stored text fully replaces it. A write error is
        // dropped and the in-memory flags stay as they are. The null argument adds no custom
        // comment line.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            properties.store(writer, null);
        } catch (IOException e) {}
    }
}
