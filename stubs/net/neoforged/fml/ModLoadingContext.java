// Stand-in for the loader's per-mod context: keeps the extension points a mod registers, so
// the host (the mod list) can ask for them.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public class ModLoadingContext {
    private static final ModLoadingContext context = new ModLoadingContext();
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public static ModLoadingContext get() {
        return context;
    }

    public <T> void registerExtensionPoint(Class<T> type, Supplier<? extends T> supplier) {
        extensionPoints.put(type, supplier);
    }

    public <T> Optional<T> getExtensionPoint(Class<T> type) {
        return Optional.ofNullable(extensionPoints.get(type)).map(supplier -> type.cast(supplier.get()));
    }
}
