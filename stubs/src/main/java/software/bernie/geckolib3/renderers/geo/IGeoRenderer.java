// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.util.Color;

public interface IGeoRenderer<T> {
  ResourceLocation getTextureLocation(T animatable);

  default RenderType getRenderType(T animatable, float partialTick, PoseStack poseStack,
      MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
    return RenderType.m_110473_(texture);
  }

  default Color getRenderColor(T animatable, float partialTick, PoseStack poseStack,
      MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight) {
    return Color.WHITE;
  }
}
