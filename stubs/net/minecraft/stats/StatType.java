// Stand-in for the game's statistic type: gives the stat it counts for a value.
package net.minecraft.stats;

public class StatType<T> {
    public Stat<T> get(T value) {
        return new Stat<>(this, value);
    }
}
