// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
  protected float f_114477_;

  protected EntityRenderer(EntityRendererProvider.Context context) {
  }

  /**
   * This method is abstract here, whereas the game's render has a body that draws the name tag.
   */
  public abstract void render(T entity, float entityYaw, float partialTick, PoseStack poseStack,
      MultiBufferSource bufferSource, int packedLight);
}
