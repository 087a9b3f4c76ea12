// Stand-in for the game's registry holder: only the key it may carry.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    /** The registry key of the value held, or empty for a value with none. */
    Optional<ResourceKey<T>> unwrapKey();
}
