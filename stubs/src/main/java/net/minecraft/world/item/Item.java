// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Item {
  private final int maxStackSize;
  private final int maxDamage;
  private final FoodProperties foodProperties;

  public Item(Item.Properties properties) {
    maxStackSize = properties.maxStackSize;
    maxDamage = properties.maxDamage;
    foodProperties = properties.foodProperties;
  }

  int getMaxDamage() {
    return maxDamage;
  }

  boolean isEdible() {
    return foodProperties != null;
  }

  public static class Properties {
    int maxStackSize = 64;
    int maxDamage;
    FoodProperties foodProperties;

    public Item.Properties m_41489_(FoodProperties food) {
      foodProperties = food;
      return this;
    }

    public Item.Properties m_41487_(int count) {
      if (maxDamage > 0) {
        throw new RuntimeException("Unable to have damage AND stack.");
      }
      maxStackSize = count;
      return this;
    }

    public Item.Properties m_41499_(int durability) {
      return maxDamage == 0 ? m_41503_(durability) : this;
    }

    public Item.Properties m_41503_(int durability) {
      maxDamage = durability;
      maxStackSize = 1;
      return this;
    }

    /**
     * This and the next four setters discard their value, which Minecraft's properties keep.
     */
    public Item.Properties m_41495_(Item item) {
      return this;
    }

    public Item.Properties m_41491_(CreativeModeTab tab) {
      return this;
    }

    public Item.Properties m_41497_(Rarity value) {
      return this;
    }

    public Item.Properties m_41486_() {
      return this;
    }

    public Item.Properties setNoRepair() {
      return this;
    }
  }
}
