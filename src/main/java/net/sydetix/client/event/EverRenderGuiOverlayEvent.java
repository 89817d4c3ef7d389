/*
 * Forge event holding an overlay id and the pose stack to draw with. Post is the subtype sent
 * after the GUI renders, and handlers subscribe to it and compare the id.
 */
package net.sydetix.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Event;

public class EverRenderGuiOverlayEvent extends Event {
  private final String overlayId;
  private final PoseStack graphics;

  public EverRenderGuiOverlayEvent(String overlayId, PoseStack graphics) {
    this.overlayId = overlayId;
    this.graphics = graphics;
  }

  public String getOverlayId() {
    return this.overlayId;
  }

  public PoseStack getGraphics() {
    return this.graphics;
  }

  /**
   * The only concrete subtype posted in this code. Subscribing to the base class would also catch
   * it.
   */
  public static class Post extends EverRenderGuiOverlayEvent {
    public Post(String overlayId, PoseStack graphics) {
      super(overlayId, graphics);
    }
  }
}
