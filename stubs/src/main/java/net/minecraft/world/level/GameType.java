// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.level;

public enum GameType {
  SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
