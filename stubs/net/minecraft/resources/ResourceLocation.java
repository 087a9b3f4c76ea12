// Stand-in for the game's namespaced id, such as minecraft:snowy_taiga.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String getPath) {
    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }
}
