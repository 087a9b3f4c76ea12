// Stand-in for one of the game's statistics: a type and the value it counts.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
