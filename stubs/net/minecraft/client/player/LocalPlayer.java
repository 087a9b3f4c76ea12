// Stand-in for the game's client-side player: the state the mod reads, set by the host part.
package net.minecraft.client.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class LocalPlayer {
    private final Level level;
    private final StatsCounter stats = new StatsCounter();
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    private final Map<Attribute, Double> attributes = new HashMap<>();
    private double x, y, z;
    private float health = 20.0F;
    /** Armour points from the armour worn. */
    public int armorValue;
    public int experienceLevel;
    /** How far the bar is filled towards the next level, 0 to 1. */
    public float experienceProgress;

    public LocalPlayer(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** The block the player stands in: each coordinate rounded down. */
    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public StatsCounter getStats() {
        return stats;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public int getArmorValue() {
        return armorValue;
    }

    public void setAttributeValue(Attribute attribute, double value) {
        attributes.put(attribute, value);
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getOrDefault(attribute, 0.0);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    /** Points needed from this level to the next, by the game's rule. */
    public int getXpNeededForNextLevel() {
        if (experienceLevel >= 30) {
            return 112 + (experienceLevel - 30) * 9;
        }
        return experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
