// Stand-in for the game's registry key: the location it names.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
