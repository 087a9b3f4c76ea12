// Stand-in for the game's attribute registry: the one attribute the mod reads.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute ARMOR_TOUGHNESS = new Attribute("armor_toughness");
}
