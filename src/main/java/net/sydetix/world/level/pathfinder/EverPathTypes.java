/*
 * Wraps BlockPathTypes values in an enum of its own, and get returns the wrapped value, so WATER
 * gives BlockPathTypes.WATER.
 */
package net.sydetix.world.level.pathfinder;

import net.minecraft.world.level.pathfinder.BlockPathTypes;

public enum EverPathTypes {
  WATER(BlockPathTypes.WATER);

  private final BlockPathTypes type;

  private EverPathTypes(BlockPathTypes type) {
    this.type = type;
  }

  public BlockPathTypes get() {
    return this.type;
  }
}
