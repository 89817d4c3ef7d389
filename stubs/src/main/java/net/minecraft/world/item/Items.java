// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Items {
  public static final Item f_41852_ = new Item(new Item.Properties());
  public static final Item f_42398_ = new Item(new Item.Properties());
  public static final Item f_42404_ = new Item(new Item.Properties());
  public static final Item f_42578_ = new Item(new Item.Properties());
  public static final Item f_42577_ = new Item(new Item.Properties());
  public static final Item f_42733_ = new Item(new Item.Properties());
  public static final Item f_42410_ = new Item(new Item.Properties().m_41489_(new FoodProperties()));
}
