/*
 * Registers a configuration screen for the mod during client setup and defines that screen, which
 * shows two tabs of toggle buttons over static boolean flags held in ConfigModBTW. onClientSetup
 * loads the stored flags first, then registers a factory that builds a fresh CustomConfigScreen
 * around whatever parent screen it is handed. The screen's init rebuilds every widget from
 * currentTab, and the tab buttons change currentTab and call init again on the same instance. Each
 * toggle flips its flag in memory at once and relabels itself. The flags are only written out
 * through ConfigModBTW.save when Done is pressed or the screen is closed, and then the parent
 * screen is shown again.
 */
package net.mcreator.overlay_perspective;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Subscribed on the mod event bus and only on the client distribution, so onClientSetup runs once
 * during client setup and never on a dedicated server.
 */
@EventBusSubscriber(modid = "overlay_perspective", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ModMenuConfigBTW {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Loading comes before registration so the button labels, which read the flags when init
        // runs, show the stored values the first time the screen opens.
        ConfigModBTW.load();
        // The supplier returns a factory that creates a new screen on each request, so currentTab
        // starts at 0 (Information) every time the screen is opened; the mc argument is ignored.
        ModLoadingContext.get().registerExtensionPoint(
                IConfigScreenFactory.class,
                () ->
                        (mc, parent) -> new CustomConfigScreen(parent)
        );
    }

    public static class CustomConfigScreen extends Screen {

        /**
         * Screen shown again when this one is left through Done or onClose.
         */
        private final Screen parent;

        /**
         * Only 0 and 1 are ever assigned; init treats every nonzero value as the Player tab
         * because it tests for 0 alone.
         */
        private int currentTab = 0; // 0 = Information, 1 = Player

        public CustomConfigScreen(Screen parent) {
            super(Component.literal("Overlay Config"));
            this.parent = parent;
        }

        @Override
        protected void init() {
            // Tab buttons call init again on the same screen, so without clearing first the old
            // tab's widgets would stay and stack under the new ones.
            this.clearWidgets();


            // The two 100-pixel tab buttons sit 10 pixels apart around the centre: with width 400
            // they span x 95–195 and 205–305.
            Button infoBtn = Button.builder(
                    Component.literal("Information"),
                    b -> { currentTab = 0; this.init(); }
            )
                    .bounds(this.width / 2 - 105, 35, 100, 20)
                    .build();
            // Disabling the button of the tab already shown marks the current tab and prevents a
            // rebuild that would change nothing.
            infoBtn.active = (currentTab != 0);
            this.addRenderableWidget(infoBtn);

            Button playerBtn = Button.builder(
                    Component.literal("Player"),
                    b -> { currentTab = 1; this.init(); }
            )
                    .bounds(this.width / 2 + 5, 35, 100, 20)
                    .build();
            playerBtn.active = (currentTab != 1);
            this.addRenderableWidget(playerBtn);


            // Rows are spaced 22 pixels apart, which leaves a 2-pixel gap between 20-pixel
            // buttons.
            int btnWidth = 150;
            int btnHeight = 20;

            // Two 150-pixel columns with a 10-pixel gap centred on the screen: with width 400,
            // leftX is 45 and rightX is 205, and rows fall at y 65, 87, 109, 131 and 153.
            int leftX = this.width / 2 - 155;
            int rightX = this.width / 2 + 5;
            int startY = 65;


            if (currentTab == 0) {



                // Each label is built from the flag's current value, so switching tabs and back
                // shows the latest state; §a and §c are Minecraft formatting codes that colour ON
                // green and OFF red.
                this.addRenderableWidget(Button.builder(
                        Component.literal("FPS: " + (ConfigModBTW.SHOW_FPS ? "§aON" : "§cOFF")),
                        b -> {
                            // The flag changes right away in memory, but it is persisted only by
                            // save; the label is replaced in place so no rebuild is needed.
                            ConfigModBTW.SHOW_FPS = !ConfigModBTW.SHOW_FPS;
                            b.setMessage(Component.literal("FPS: " + (ConfigModBTW.SHOW_FPS ? "§aON" : "§cOFF")));
                        }
                ).bounds(leftX, startY, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("RAM: " + (ConfigModBTW.SHOW_RAM ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_RAM = !ConfigModBTW.SHOW_RAM;
                            b.setMessage(Component.literal("RAM: " + (ConfigModBTW.SHOW_RAM ? "§aON" : "§cOFF")));
                        }
                ).bounds(rightX, startY, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("CPU: " + (ConfigModBTW.SHOW_CPU ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_CPU = !ConfigModBTW.SHOW_CPU;
                            b.setMessage(Component.literal("CPU: " + (ConfigModBTW.SHOW_CPU ? "§aON" : "§cOFF")));
                        }
                ).bounds(leftX, startY + 22, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("Coordinates: " + (ConfigModBTW.SHOW_COORDINATES ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_COORDINATES = !ConfigModBTW.SHOW_COORDINATES;
                            b.setMessage(Component.literal("Coordinates: " + (ConfigModBTW.SHOW_COORDINATES ? "§aON" : "§cOFF")));
                        }
                ).bounds(rightX, startY + 22, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("Biome: " + (ConfigModBTW.SHOW_BIOME ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_BIOME = !ConfigModBTW.SHOW_BIOME;
                            b.setMessage(Component.literal("Biome: " + (ConfigModBTW.SHOW_BIOME ? "§aON" : "§cOFF")));
                        }
                ).bounds(leftX, startY + 44, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("Days Counter: " + (ConfigModBTW.SHOW_DAYS ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_DAYS = !ConfigModBTW.SHOW_DAYS;
                            b.setMessage(Component.literal("Days counter: " + (ConfigModBTW.SHOW_DAYS ? "§aON" : "§cOFF")));
                        }
                ).bounds(rightX, startY + 44, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("In-Game Time: " + (ConfigModBTW.SHOW_INGAME_TIME ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_INGAME_TIME = !ConfigModBTW.SHOW_INGAME_TIME;
                            b.setMessage(Component.literal("In-Game time: " + (ConfigModBTW.SHOW_INGAME_TIME ? "§aON" : "§cOFF")));
                        }
                ).bounds(leftX, startY + 66, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("IRL Time: " + (ConfigModBTW.SHOW_IRL_TIME ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_IRL_TIME = !ConfigModBTW.SHOW_IRL_TIME;
                            b.setMessage(Component.literal("IRL time: " + (ConfigModBTW.SHOW_IRL_TIME ? "§aON" : "§cOFF")));
                        }
                ).bounds(rightX, startY + 66, btnWidth, btnHeight).build());


                // Nine toggles fill the Information tab, so this last one sits alone in the left
                // column of the fifth row.
                this.addRenderableWidget(Button.builder(
                        Component.literal("Deaths: " + (ConfigModBTW.SHOW_DEATHS ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_DEATHS = !ConfigModBTW.SHOW_DEATHS;
                            b.setMessage(Component.literal("Deaths: " + (ConfigModBTW.SHOW_DEATHS ? "§aON" : "§cOFF")));
                        }
                ).bounds(leftX, startY + 88, btnWidth, btnHeight).build());


            } else {



                // The Player tab uses the same grid with seven toggles, so Slots ends up alone in
                // the left column of the fourth row.
                this.addRenderableWidget(Button.builder(
                        Component.literal("HP: " + (ConfigModBTW.SHOW_HP ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_HP = !ConfigModBTW.SHOW_HP;
                            b.setMessage(Component.literal("HP: " + (ConfigModBTW.SHOW_HP ? "§aON" : "§cOFF")));
                        }
                ).bounds(leftX, startY, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("Armor: " + (ConfigModBTW.SHOW_ARMOR ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_ARMOR = !ConfigModBTW.SHOW_ARMOR;
                            b.setMessage(Component.literal("Armor: " + (ConfigModBTW.SHOW_ARMOR ? "§aON" : "§cOFF")));
                        }
                ).bounds(rightX, startY, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("Armor Toughness: " + (ConfigModBTW.SHOW_TOUGHNESS ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_TOUGHNESS = !ConfigModBTW.SHOW_TOUGHNESS;
                            b.setMessage(Component.literal("Armor toughness: " + (ConfigModBTW.SHOW_TOUGHNESS ? "§aON" : "§cOFF")));
                        }
                ).bounds(leftX, startY + 22, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("Food: " + (ConfigModBTW.SHOW_FOOD ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_FOOD = !ConfigModBTW.SHOW_FOOD;
                            b.setMessage(Component.literal("Food: " + (ConfigModBTW.SHOW_FOOD ? "§aON" : "§cOFF")));
                        }
                ).bounds(rightX, startY + 22, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("Saturation: " + (ConfigModBTW.SHOW_SATURATION ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_SATURATION = !ConfigModBTW.SHOW_SATURATION;
                            b.setMessage(Component.literal("Saturation: " + (ConfigModBTW.SHOW_SATURATION ? "§aON" : "§cOFF")));
                        }
                ).bounds(leftX, startY + 44, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("XP / Level: " + (ConfigModBTW.SHOW_EXP ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_EXP = !ConfigModBTW.SHOW_EXP;
                            b.setMessage(Component.literal("XP / Level: " + (ConfigModBTW.SHOW_EXP ? "§aON" : "§cOFF")));
                        }
                ).bounds(rightX, startY + 44, btnWidth, btnHeight).build());


                this.addRenderableWidget(Button.builder(
                        Component.literal("Slots: " + (ConfigModBTW.SHOW_SLOTS ? "§aON" : "§cOFF")),
                        b -> {
                            ConfigModBTW.SHOW_SLOTS = !ConfigModBTW.SHOW_SLOTS;
                            b.setMessage(Component.literal("Slots: " + (ConfigModBTW.SHOW_SLOTS ? "§aON" : "§cOFF")));
                        }
                ).bounds(leftX, startY + 66, btnWidth, btnHeight).build());


            }


            // Done is added after either branch, so it appears on both tabs, 200 pixels wide,
            // centred and 30 pixels above the bottom edge.
            this.addRenderableWidget(Button.builder(
                    Component.literal("Done"),
                    b -> {
                        // Saving comes before switching screens, so the parent is shown only after
                        // the flags have been written.
                        ConfigModBTW.save();
                        this.minecraft.setScreen(parent);
                    }
            )
                    .bounds(this.width / 2 - 100, this.height - 30, 200, 20)
                    .build());
        }

        @Override
        public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            // Widgets are drawn by the superclass first, and the title is drawn afterwards so
            // nothing covers it.
            super.render(guiGraphics, mouseX, mouseY, partialTick);
            // The white title sits at y 15, above the tab buttons at y 35.
            guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 15, 0xFFFFFF);
        }

        @Override
        public void onClose() {
            // Closing through Escape also saves, so a change is kept whether the screen is left by
            // this path or by Done; returning to parent replaces the default close behaviour,
            // which would leave no screen open.
            ConfigModBTW.save();
            this.minecraft.setScreen(parent);
        }
    }
}
