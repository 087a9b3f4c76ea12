// Stand-in for the game's world as the client sees it: its time and one biome throughout.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public class Level {
    private final long dayTime;
    private final Holder<Biome> biome;

    public Level(long dayTime, Holder<Biome> biome) {
        this.dayTime = dayTime;
        this.biome = biome;
    }

    /** Ticks since the world began: 24000 a day. */
    public long getDayTime() {
        return dayTime;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }
}
