// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
  private final int id;

  /**
   * The serializer is dropped here, unlike the game, which keeps it.
   */
  public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
    this.id = id;
  }

  @Override
  public String toString() {
    return "entity data " + id;
  }
}
