// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import standin.HostLog;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
  private final ResourceLocation name;
  private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

  ForgeRegistry(String name) {
    this.name = new ResourceLocation("minecraft", name);
  }

  @Override
  public void register(ResourceLocation key, V value) {
    entries.put(key, value);
    if (value instanceof EntityType<?> type) {
      type.m_204041_().bind(new ResourceKey<>(key));
    }
    HostLog.log("registered " + name.m_135815_() + " " + key);
  }
}
