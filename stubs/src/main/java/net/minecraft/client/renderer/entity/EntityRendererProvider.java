// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
  EntityRenderer<T> create(Context context);

  /**
   * This context is empty here, unlike the game's, which supplies renderers, models and a font.
   */
  class Context {
  }
}
