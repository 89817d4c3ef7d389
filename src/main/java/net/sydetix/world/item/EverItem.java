/*
 * Builds EverItem instances through a Properties builder whose named setters return the subclass
 * type for chaining. The builder is also a Supplier<Item> whose get creates a new EverItem from
 * it. The overrides of the m_-named parent setters route back through the named setters, so either
 * entry point configures the same builder.
 */
package net.sydetix.world.item;

import java.util.function.Supplier;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class EverItem extends Item {

  /**
   * Protected, so code outside this package and its subclasses obtains instances through
   * Properties.get.
   */
  protected EverItem(EverItem.Properties properties) {
    super(properties);
  }

  public static class Properties extends Item.Properties implements Supplier<Item> {
    public EverItem.Properties food(FoodProperties food) {
      // The explicit super call matters: m_41489_ is overridden below to call this method, so a
      // virtual call here would recurse without end; the same holds for each named setter.
      super.m_41489_(food);
      return this;
    }

    public EverItem.Properties stacksTo(int count) {
      super.m_41487_(count);
      return this;
    }

    public EverItem.Properties defaultDurability(int durability) {
      super.m_41499_(durability);
      return this;
    }

    public EverItem.Properties durability(int durability) {
      super.m_41503_(durability);
      return this;
    }

    public EverItem.Properties craftRemainder(Item item) {
      super.m_41495_(item);
      return this;
    }

    public EverItem.Properties tab(EverCreativeTab itemGroup) {
      // Only the vanilla tab wrapped by the EverCreativeTab is passed on.
      super.m_41491_(itemGroup.getVanillaTab());
      return this;
    }

    public EverItem.Properties rarity(Rarity rarity) {
      super.m_41497_(rarity);
      return this;
    }

    public EverItem.Properties fireResistant() {
      super.m_41486_();
      return this;
    }

    @Override
    public EverItem.Properties setNoRepair() {
      // Overridden only to narrow the return type so chaining keeps the subclass.
      super.setNoRepair();
      return this;
    }

    @Override
    public Item get() {
      // Each call constructs a new EverItem from this builder.
      return new EverItem(this);
    }

    /**
     * Vanilla-style calls land here and go through the named setter, which applies the setting
     * once via super and returns this builder.
     */
    @Override
    public Item.Properties m_41486_() {
      return this.fireResistant();
    }

    @Override
    public Item.Properties m_41497_(Rarity rarity) {
      return this.rarity(rarity);
    }

    @Override
    public Item.Properties m_41495_(Item item) {
      return this.craftRemainder(item);
    }

    @Override
    public Item.Properties m_41503_(int durability) {
      return this.durability(durability);
    }

    @Override
    public Item.Properties m_41499_(int durability) {
      return this.defaultDurability(durability);
    }

    @Override
    public Item.Properties m_41487_(int count) {
      return this.stacksTo(count);
    }

    @Override
    public Item.Properties m_41489_(FoodProperties food) {
      return this.food(food);
    }
  }
}
