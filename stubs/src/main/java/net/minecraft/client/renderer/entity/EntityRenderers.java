// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import standin.HostLog;

public class EntityRenderers {
  private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

  public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
    PROVIDERS.put(type, provider);
    // Each registration is logged here, which the game does not do.
    HostLog.log("renderer registered for " + type);
  }

  public static Map<EntityType<?>, EntityRenderer<?>> createEntityRenderers(EntityRendererProvider.Context context) {
    Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    return renderers;
  }
}
