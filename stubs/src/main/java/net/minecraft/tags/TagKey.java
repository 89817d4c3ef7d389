// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
  private final ResourceLocation location;
  private final Set<T> values = new HashSet<>();

  TagKey(ResourceLocation location) {
    this.location = location;
  }

  @SafeVarargs
  public final TagKey<T> bind(T... members) {
    values.addAll(Set.of(members));
    return this;
  }

  public boolean contains(T value) {
    return values.contains(value);
  }
}
