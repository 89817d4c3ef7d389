// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.level.levelgen;

public class Heightmap {
  public enum Types {
    WORLD_SURFACE, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
  }
}
