// Stand-in for the game's client command packet: its action is what the server would act on.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundClientCommandPacket(Action action) implements Packet {
    public enum Action {
        REQUEST_STATS
    }
}
