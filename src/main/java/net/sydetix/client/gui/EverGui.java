/*
 * Drawing helper that binds a texture to shader slot 0 and blits all of it, stretched, into a
 * width by height rectangle at the pose stack's origin.
 */
package net.sydetix.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.resources.ResourceLocation;

public final class EverGui {
  private EverGui() {}

  public static void blit(PoseStack poseStack, ResourceLocation texture, int textureWidth,
      int textureHeight, int width, int height) {
    RenderSystem.m_157456_(0, texture);
    // UV starts at 0,0 and the region equals the full texture size, so the whole image is drawn. A
    // 256x256 texture with width 512 and height 512 is drawn at double scale.
    GuiComponent.m_93160_(poseStack, 0, 0, width, height, 0.0F, 0.0F, textureWidth, textureHeight,
        textureWidth, textureHeight);
  }
}
