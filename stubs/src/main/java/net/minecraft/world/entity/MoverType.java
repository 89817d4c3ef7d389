// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.entity;

public enum MoverType {
  /**
   * Minecraft also has PISTON and SHULKER constants.
   */
  SELF, PLAYER
}
