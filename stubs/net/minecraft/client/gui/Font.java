// Stand-in for the game's font renderer: the mod only hands it to GuiGraphics.
package net.minecraft.client.gui;

public class Font {
}
