// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.resources;

public class ResourceKey<T> {
  private final ResourceLocation location;

  public ResourceKey(ResourceLocation location) {
    this.location = location;
  }

  public ResourceLocation m_135782_() {
    return location;
  }
}
