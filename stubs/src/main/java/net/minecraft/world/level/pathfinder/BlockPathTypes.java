// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
  BLOCKED, OPEN, WALKABLE, WATER
}
