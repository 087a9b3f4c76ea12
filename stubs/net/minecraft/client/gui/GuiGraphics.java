// Stand-in for the game's renderer: instead of drawing, it keeps every string drawn, in order,
// so the host part can read what the screen shows.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /** One string drawn; for a centred one, x is its centre. */
    public record Drawn(String text, int x, int y, int color) {}

    private final List<Drawn> drawn = new ArrayList<>();

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(new Drawn(text, x, y, color));
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawn.add(new Drawn(text.getString(), x, y, color));
    }

    public List<Drawn> drawn() {
        return drawn;
    }
}
