// Stand-in for the game's client options: only the flag the mod reads.
package net.minecraft.client;

public class Options {
    /** Set while the player has hidden the GUI (F1). */
    public boolean hideGui;
}
