/*
 * Base Geckolib renderer for entities in this library. Subclasses supply the render type from the
 * entity and texture, and may lower alpha. Both Geckolib hooks defer to these two methods.
 */
package net.sydetix.geckolib;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public abstract class EverGeoRenderer<T extends LivingEntity & EverAnimatable> extends GeoEntityRenderer<T> {

  public EverGeoRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> model) {
    super(context, model);
  }

  /**
   * Chosen from the entity and texture only. The other arguments Geckolib passes are ignored.
   */
  protected abstract RenderType getEverRenderType(T animatable, ResourceLocation texture);

  /**
   * Fully opaque by default. Returning 0.5 draws the model half transparent.
   */
  protected float getEverAlpha(T animatable) {
    return 1.0F;
  }

  @Override
  public RenderType getRenderType(T animatable, float partialTick, PoseStack poseStack,
      MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
    return this.getEverRenderType(animatable, texture);
  }

  @Override
  public Color getRenderColor(T animatable, float partialTick, PoseStack poseStack,
      MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight) {
    // Alpha 0.5 becomes (int) 127.5 = 127. Red, green and blue stay at 255, so the texture colours
    // are not tinted.
    return Color.ofRGBA(255, 255, 255, (int) (this.getEverAlpha(animatable) * 255));
  }
}
