// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.network;

public class PlayMessages {
  public static class SpawnEntity {
    private SpawnEntity() {
    }
  }
}
