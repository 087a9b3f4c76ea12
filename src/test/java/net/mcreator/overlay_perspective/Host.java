package net.mcreator.overlay_perspective;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Plays the host for the example and the tests: the loader, which finds the mod by its
 * neoforge.mods.toml and registers its subscriber classes on the buses they name, the mod list,
 * which opens the registered config screen, and the game, which posts a GUI frame.
 */
public final class Host {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final IEventBus gameBus = BusBuilder.builder().build();
    public final String modId;
    public final Minecraft mc = Minecraft.getInstance();

    public Host() throws Exception {
        Path toml = Path.of(Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI());
        Matcher id = Pattern.compile("(?m)^modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        modId = id.find() ? id.group(1) : null;
        // The mod's classes sit beside its META-INF folder; each one the loader takes is registered.
        Path root = toml.getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader());
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
                }
            }
        }
    }

    public static Path configFile() {
        return FMLPaths.CONFIGDIR.get().resolve("overlay_perspective.properties");
    }

    public void clientSetup() {
        modBus.post(new FMLClientSetupEvent());
    }

    /** As the mod list: the mod's config screen, shown over the parent at the window size. */
    public Screen openConfigScreen(Screen parent, int width, int height) {
        Screen screen = ModLoadingContext.get().getExtensionPoint(IConfigScreenFactory.class).orElseThrow().createScreen(mc, parent);
        mc.setScreen(screen);
        screen.init(mc, width, height);
        return screen;
    }

    /** A left click just inside the corner of the button whose label starts with the text. */
    public static boolean click(Screen screen, String label) {
        Button button = screen.children().stream().filter(b -> b.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
        return button.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
    }

    public static List<GuiGraphics.Drawn> render(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        return graphics.drawn();
    }

    /** As the game: one frame's GUI, and what the mod drew over it. */
    public List<GuiGraphics.Drawn> frame() {
        GuiGraphics graphics = new GuiGraphics();
        gameBus.post(new RenderGuiEvent.Post(graphics));
        return graphics.drawn();
    }

    /** Joins a world with a known player and a connection to its server. */
    public void joinWorld() {
        LocalPlayer player = new LocalPlayer(new Level(25500,
                () -> Optional.of(new ResourceKey<>(ResourceLocation.withDefaultNamespace("snowy_taiga")))));
        player.setPos(-0.5, 64.0, 230.7);
        player.setHealth(0.5F);
        player.armorValue = 12;
        player.setAttributeValue(Attributes.ARMOR_TOUGHNESS, 4.0);
        player.getFoodData().setFoodLevel(18);
        player.getFoodData().setSaturation(3.6F);
        player.experienceProgress = 0.5F;
        player.getInventory().setItem(0, new ItemStack("iron_pickaxe", 1));
        player.getInventory().setItem(5, new ItemStack("torch", 40));
        player.getInventory().setItem(40, new ItemStack("shield", 1));
        player.getStats().setValue(Stats.CUSTOM.get(Stats.DEATHS), 2);
        mc.player = player;
        mc.connection = new ClientPacketListener();
        mc.fps = 60;
        mc.options.hideGui = false;
    }
}
