/*
 * Static predicates on item stacks in a class that cannot be instantiated; each returns false for
 * a null stack or one for which m_41619_ is true before querying the stack further.
 */
package net.sydetix.world.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class EverItemCheck {
  private EverItemCheck() {}

  public static boolean isEdible(ItemStack itemStack) {
    if (itemStack == null || itemStack.m_41619_()) {
      return false;
    }
    return itemStack.m_41614_();
  }

  public static boolean isSeed(ItemStack itemStack) {
    if (itemStack == null || itemStack.m_41619_()) {
      return false;
    }
    Item item = itemStack.m_41720_();
    // True only for these four Items constants, compared by identity.
    return item == Items.f_42404_ ||
        item == Items.f_42578_ ||
        item == Items.f_42577_ ||
        item == Items.f_42733_;
  }
}
