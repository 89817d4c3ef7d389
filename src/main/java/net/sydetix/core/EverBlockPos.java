/*
 * Offsets a block position by fractional amounts, flooring each axis separately.
 */
package net.sydetix.core;

import net.minecraft.core.BlockPos;

public final class EverBlockPos {
  private EverBlockPos() {}

  /**
   * Each offset is floored, so -0.5 moves one block down the axis.
   */
  public static BlockPos offset(BlockPos pos, double dx, double dy, double dz) {
    // Example: dx 1.9 moves one block east and dy -0.1 moves one block down.
    return pos.m_7918_((int) Math.floor(dx), (int) Math.floor(dy), (int) Math.floor(dz));
  }
}
