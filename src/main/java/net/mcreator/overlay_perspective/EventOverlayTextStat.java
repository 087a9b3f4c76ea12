/*
 * Draws up to six lines of player and system readouts in the top-left corner after the game's GUI
 * renders, on the client only. Each frame it first asks the server for fresh statistics, at most
 * once per second. It then builds each line from the entries whose ConfigModBTW flag is on,
 * joining them with " | ". A line with no enabled entries is skipped and takes no vertical space,
 * so the lines below it move up.
 */
package net.mcreator.overlay_perspective;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = "overlay_perspective", value = Dist.CLIENT)
public class EventOverlayTextStat {
    /**
     * Wall-clock milliseconds of the last stats request; starting at 0 makes the first rendered
     * frame send one.
     */
    private static long lastRequestTime = 0;

    /**
     * Does nothing while there is no server connection; any exception from sending is dropped so
     * the overlay still draws.
     */
    private static void requestStatsFromServer() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.getConnection() != null) {
            try {
                mc.getConnection().send(
                    new ServerboundClientCommandPacket(ServerboundClientCommandPacket.Action.REQUEST_STATS)
                );
            } catch (Exception e) {}
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Without a player there is no world to read from, and hideGui (the F1 toggle) hides this
        // overlay along with the vanilla HUD.
        if (mc.player == null || mc.options.hideGui) return;
        long currentTime = System.currentTimeMillis();
        // A request goes out on the first frame that comes more than 1000 ms after the previous
        // request, so the stats the Deaths entry reads are refreshed about once a second rather
        // than every frame.
        if (currentTime - lastRequestTime > 1000) {
            lastRequestTime = currentTime;
            requestStatsFromServer();
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        Font font = mc.font;
        LocalPlayer player = mc.player;

        // FPS RAM CPU
        List<String> line1Parts = new ArrayList<>();
        if (ConfigModBTW.SHOW_FPS) {
            line1Parts.add("FPS: " + mc.getFps());
        }
        if (ConfigModBTW.SHOW_RAM) {
            Runtime runtime = Runtime.getRuntime();
            // Dividing by 1048576 turns bytes into MiB. Used memory is allocated heap minus free
            // heap, e.g. 512 allocated and 200 free gives 312MB, shown against the maximum heap
            // size.
            long maxMem = runtime.maxMemory() / 1048576L;
            long allocatedMem = runtime.totalMemory() / 1048576L;
            long freeMem = runtime.freeMemory() / 1048576L;
            long usedMem = allocatedMem - freeMem;
            line1Parts.add("RAM: " + usedMem + "MB/" + maxMem + "MB");
        }
        if (ConfigModBTW.SHOW_CPU) {
            int cpuLoad = 0;
            try {
                OperatingSystemMXBean osBean = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
                // getCpuLoad is the whole-system load from 0.0 to 1.0, so 0.375 becomes 37. A
                // negative value means the load is unavailable and shows N/A, while a failed cast
                // or call leaves 0 and shows 0%.
                cpuLoad = (int)(osBean.getCpuLoad() * 100);
            } catch (Exception e) {}
            String cpuStr = cpuLoad < 0 ? "N/A" : cpuLoad + "%";
            line1Parts.add("CPU: " + cpuStr);
        }
        String line1 = String.join(" | ", line1Parts);

        // XYZ BIOME
        List<String> line2Parts = new ArrayList<>();
        if (ConfigModBTW.SHOW_COORDINATES) {
            // Flooring before the cast gives block coordinates: -0.5 becomes -1, where a plain
            // cast would give 0.
            int x = (int)Math.floor(player.getX());
            int y = (int)Math.floor(player.getY());
            int z = (int)Math.floor(player.getZ());
            line2Parts.add("X: " + x + "  Y: " + y + "  Z: " + z);
        }
        if (ConfigModBTW.SHOW_BIOME) {
            String biomeName = "Unknown";
            try {
                Holder<Biome> biomeHolder = player.level().getBiome(player.blockPosition());
                if (biomeHolder.unwrapKey().isPresent()) {
                    // Only the path of the biome key is used, dropping the namespace.
                    String rawBiome = biomeHolder.unwrapKey().get().location().getPath();
                    StringBuilder formattedBiome = new StringBuilder();
                    // Title-cases each underscore-separated word, e.g. dark_forest becomes "Dark
                    // Forest". Empty pieces from doubled underscores are skipped, and trim removes
                    // the trailing space.
                    for (String word : rawBiome.split("_")) {
                        if (!word.isEmpty()) {
                            formattedBiome.append(Character.toUpperCase(word.charAt(0)))
                                .append(word.substring(1))
                                .append(" ");
                        }
                    }
                    biomeName = formattedBiome.toString().trim();
                }
            } catch (Exception e) {
                biomeName = "Error";
            }
            line2Parts.add("Biome: " + biomeName);
        }
        String line2 = String.join(" | ", line2Parts);

        // 天数(3-1游戏内时间, 3-2现实时间) 死亡
        List<String> line3Parts = new ArrayList<>();
        if (ConfigModBTW.SHOW_DAYS) {
            long daytime = player.level().getDayTime();
            // A day is 24000 ticks, so a day time of 50000 reads as day 2, counting from day 0.
            long days = daytime / 24000L;
            StringBuilder daysBuilder = new StringBuilder("Days: ").append(days);

            List<String> timeElements = new ArrayList<>();

            // 3-1 游戏内时间
            if (ConfigModBTW.SHOW_INGAME_TIME) {
                // Tick 0 of a day is 06:00, hence the 6000 offset: a day time of 18000 gives
                // (18000 + 6000) % 24000 = 0, i.e. 00:00. Each 1000 ticks is an hour, so a time of
                // day of 6500 gives hour 6 and 500 * 60 / 1000 = 30 minutes, i.e. 06:30.
                long timeOfDay = (daytime + 6000) % 24000;
                int hours = (int)(timeOfDay / 1000);
                int minutes = (int)((timeOfDay % 1000) * 60 / 1000);
                timeElements.add(String.format("%02d:%02d", hours, minutes));
            }

            // 3-2 现实时间
            if (ConfigModBTW.SHOW_IRL_TIME) {
                LocalTime now = LocalTime.now();
                String irlTimeStr = now.format(DateTimeFormatter.ofPattern("HH:mm"));
                timeElements.add("IRL: " + irlTimeStr);
            }

            // 拼接有效时间
            if (!timeElements.isEmpty()) {
                daysBuilder.append(" (").append(String.join(" | ", timeElements)).append(")");
            }

            line3Parts.add(daysBuilder.toString());
        }
        if (ConfigModBTW.SHOW_DEATHS) {
            // Read from the client's stats counter, which reflects the last server reply to the
            // request sent above.
            int deaths = player.getStats().getValue(Stats.CUSTOM.get(Stats.DEATHS));
            line3Parts.add("Deaths: " + deaths);
        }
        String line3 = String.join(" | ", line3Parts);

        // 生命值 护甲值 韧性
        List<String> line4Parts = new ArrayList<>();
        if (ConfigModBTW.SHOW_HP) {
            // Rounding up keeps a player on 0.5 health from showing 0.
            int hp = (int)Math.ceil(player.getHealth());
            line4Parts.add("HP: " + hp);
        }
        if (ConfigModBTW.SHOW_ARMOR) {
            int armor = player.getArmorValue();
            line4Parts.add("Armor: " + armor);
        }
        if (ConfigModBTW.SHOW_TOUGHNESS) {
            // The cast truncates, so 2.5 toughness shows as 2.
            int toughness = (int)player.getAttributeValue(Attributes.ARMOR_TOUGHNESS);
            line4Parts.add("Armor toughness: " + toughness);
        }
        String line4 = String.join(" | ", line4Parts);

        // 饥饿值 饱和度
        List<String> line5Parts = new ArrayList<>();
        if (ConfigModBTW.SHOW_FOOD) {
            int food = player.getFoodData().getFoodLevel();
            line5Parts.add("Food: " + food);
        }
        if (ConfigModBTW.SHOW_SATURATION) {
            // Saturation is a float truncated the same way, e.g. 4.8 shows as 4.
            int saturation = (int)player.getFoodData().getSaturationLevel();
            line5Parts.add("Saturation: " + saturation);
        }
        String line5 = String.join(" | ", line5Parts);

        // 等级 经验条数值 物品栏格数
        List<String> line6Parts = new ArrayList<>();
        if (ConfigModBTW.SHOW_EXP) {
            int currentLevel = player.experienceLevel;
            // experienceProgress is the filled fraction of the bar, so 0.5 of 7 needed points
            // gives 3 after truncation.
            int currentXpOnLevel = (int)(player.experienceProgress * player.getXpNeededForNextLevel());
            int totalXpNeeded = player.getXpNeededForNextLevel();
            line6Parts.add("(XP: " + currentXpOnLevel + "/" + totalXpNeeded + ") Level: " + currentLevel);
        }
        if (ConfigModBTW.SHOW_SLOTS) {
            int totalSlots = player.getInventory().getContainerSize();
            int occupiedSlots = 0;
            // Counts every slot of the inventory container that holds a non-empty stack, whatever
            // the stack size.
            for (int i = 0; i < totalSlots; i++) {
                if (!player.getInventory().getItem(i).isEmpty()) {
                    occupiedSlots++;
                }
            }
            line6Parts.add("Slots: " + occupiedSlots + "/" + totalSlots);
        }
        String line6 = String.join(" | ", line6Parts);

        // 文字颜色 屏幕边缘间距 行间距
        int color = 0xFFFFFF; int margin = 6; int vertMargin = 6; int lineHeight = 11;
        // y starts at the top margin and advances by lineHeight only after a line is drawn, so
        // disabled lines leave no gap.
        int y = vertMargin;
        if (!line1.isEmpty()) {
            // The final true argument draws a drop shadow behind the text.
            guiGraphics.drawString(font, line1, margin, y, color, true);
            y += lineHeight;
        }
        if (!line2.isEmpty()) {
            guiGraphics.drawString(font, line2, margin, y, color, true);
            y += lineHeight;
        }
        if (!line3.isEmpty()) {
            guiGraphics.drawString(font, line3, margin, y, color, true);
            y += lineHeight;
        }
        if (!line4.isEmpty()) {
            guiGraphics.drawString(font, line4, margin, y, color, true);
            y += lineHeight;
        }
        if (!line5.isEmpty()) {
            guiGraphics.drawString(font, line5, margin, y, color, true);
            y += lineHeight;
        }
        if (!line6.isEmpty()) {
            guiGraphics.drawString(font, line6, margin, y, color, true);
        }
    }
}
