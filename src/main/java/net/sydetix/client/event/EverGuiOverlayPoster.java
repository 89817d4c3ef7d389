/*
 * After every vanilla GUI render on the client, reposts the moment on the Forge bus as the
 * library's overlay event. The event uses the fixed id sydetix:main_overlay and carries the same
 * pose stack.
 */
package net.sydetix.client.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class EverGuiOverlayPoster {

  @SubscribeEvent
  public static void onRenderGui(RenderGuiEvent.Post event) {
    // Listeners receive it synchronously, inside the same render pass, so they draw on top of the
    // finished GUI.
    MinecraftForge.EVENT_BUS.post(
        new EverRenderGuiOverlayEvent.Post("sydetix:main_overlay", event.getPoseStack()));
  }
}
