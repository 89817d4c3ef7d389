// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class AnvilUpdateEvent extends Event {
  private final ItemStack left;
  private final ItemStack right;
  private ItemStack output = ItemStack.f_41583_;
  private int cost;
  private int materialCost;

  /**
   * The name and player are dropped, so this stub has none of the getters for them that Forge has.
   */
  public AnvilUpdateEvent(ItemStack left, ItemStack right, String name, int cost, Player player) {
    this.left = left;
    this.right = right;
    this.cost = cost;
  }

  public ItemStack getLeft() {
    return left;
  }

  public ItemStack getRight() {
    return right;
  }

  public ItemStack getOutput() {
    return output;
  }

  public void setOutput(ItemStack output) {
    this.output = output;
  }

  public int getCost() {
    return cost;
  }

  public void setCost(int cost) {
    this.cost = cost;
  }

  public int getMaterialCost() {
    return materialCost;
  }

  public void setMaterialCost(int materialCost) {
    this.materialCost = materialCost;
  }
}
