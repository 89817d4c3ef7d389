// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
  public static void m_93160_(PoseStack poseStack, int x, int y, int width, int height, float uOffset, float vOffset,
      int uWidth, int vHeight, int textureWidth, int textureHeight) {
    // Only a text line with the sizes is recorded, and position and texture offsets are ignored;
    // the game draws the textured quad.
    RenderSystem.draw("blit " + width + "x" + height + " of " + textureWidth + "x" + textureHeight);
  }
}
