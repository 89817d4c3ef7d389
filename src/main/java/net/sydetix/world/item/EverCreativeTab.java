/*
 * Wraps a vanilla creative tab so item properties can take the library's type.
 */
package net.sydetix.world.item;

import net.minecraft.world.item.CreativeModeTab;

public record EverCreativeTab(CreativeModeTab internal) {
  public CreativeModeTab getVanillaTab() {
    return this.internal;
  }
}
