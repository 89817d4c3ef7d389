// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
  class Reference<T> implements Holder<T> {
    private ResourceKey<T> key;

    public void bind(ResourceKey<T> key) {
      this.key = key;
    }

    public ResourceKey<T> m_205785_() {
      if (key == null) {
        throw new IllegalStateException("Trying to access unbound value");
      }
      return key;
    }
  }
}
