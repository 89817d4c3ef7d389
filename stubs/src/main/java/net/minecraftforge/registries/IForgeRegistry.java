// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
  void register(ResourceLocation key, V value);
}
