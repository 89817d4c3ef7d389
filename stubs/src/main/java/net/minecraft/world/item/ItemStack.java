// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
  private final Item item;
  private final int count;
  private int damage;

  public ItemStack(Item item) {
    this(item, 1);
  }

  public ItemStack(Item item, int count) {
    this.item = item;
    this.count = count;
  }

  public Item m_41720_() {
    return m_41619_() ? Items.f_41852_ : item;
  }

  public boolean m_41619_() {
    return item == Items.f_41852_ || count <= 0;
  }

  public int m_41613_() {
    return m_41619_() ? 0 : count;
  }

  /**
   * Copies an empty stack as a new object, whereas Minecraft returns the shared empty stack.
   */
  public ItemStack m_41777_() {
    ItemStack copy = new ItemStack(item, count);
    copy.damage = damage;
    return copy;
  }

  public int m_41773_() {
    return damage;
  }

  public void m_41721_(int value) {
    damage = Math.max(0, value);
  }

  public int m_41776_() {
    return item.getMaxDamage();
  }

  public boolean m_41614_() {
    return item.isEdible();
  }

  public boolean m_204117_(TagKey<Item> tag) {
    return tag.contains(m_41720_());
  }
}
