// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderGuiEvent extends Event {
  private final PoseStack poseStack;

  /**
   * The window and partial tick are dropped here; Forge keeps them and offers getters for them.
   */
  protected RenderGuiEvent(Window window, PoseStack poseStack, float partialTick) {
    this.poseStack = poseStack;
  }

  public PoseStack getPoseStack() {
    return poseStack;
  }

  public static class Post extends RenderGuiEvent {
    public Post(Window window, PoseStack poseStack, float partialTick) {
      super(window, poseStack, partialTick);
    }
  }
}
