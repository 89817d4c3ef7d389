/*
 * Draws a full-screen blink animation cycling through six frame textures after activate(n) is
 * called. Two static counters carry the state between render events: on each matching overlay
 * event while remainingTicks is above zero, one frame is drawn, then tickCounter goes up and
 * remainingTicks goes down. The effect therefore lasts n render events, not n game ticks.
 */
package net.qualevex.tungtungdweller.client.effects;

import com.mojang.blaze3d.systems.RenderSystem;

import net.sydetix.client.event.EverRenderGuiOverlayEvent;
import net.sydetix.client.gui.EverGui;
import net.sydetix.resources.EverLocation;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "tungtung")
public class BlinkOverlayRenderer {
    private static final ResourceLocation[] FRAMES = new ResourceLocation[] {
        EverLocation.parse("tungtung", "textures/gui/blink_overlay_0.png"),
        EverLocation.parse("tungtung", "textures/gui/blink_overlay_1.png"),
        EverLocation.parse("tungtung", "textures/gui/blink_overlay_2.png"),
        EverLocation.parse("tungtung", "textures/gui/blink_overlay_3.png"),
        EverLocation.parse("tungtung", "textures/gui/blink_overlay_4.png"),
        EverLocation.parse("tungtung", "textures/gui/blink_overlay_5.png")
    };
    /**
     * Counts the render events left; zero means the effect is inactive.
     */
    private static int remainingTicks = 0;
    private static int tickCounter = 0;

    /**
     * A new call replaces any running count and restarts the sequence at frame 0.
     */
    public static void activate(int ticks) {
        remainingTicks = ticks;
        tickCounter = 0;
    }

    @SubscribeEvent
    public static void onRenderOverlay(EverRenderGuiOverlayEvent.Post event) {
        // Solo renderizar si es el overlay principal
        if (!event.getOverlayId().equals("sydetix:main_overlay")) {
            return;
        }

        // This guard also keeps the frame division below from dividing by zero.
        if (remainingTicks > 0) {
            Minecraft mc = Minecraft.m_91087_();
            int width = mc.m_91268_().m_85445_();
            int height = mc.m_91268_().m_85446_();
            int textureWidth = 1536;
            int textureHeight = 1024;



            // Simulate a more "random" blink sequence by cycling through frames twice as fast, using a counter
            int frameIndex = (int)((double) tickCounter / remainingTicks * FRAMES.length * 2) % FRAMES.length;
            frameIndex = Math.min(frameIndex, FRAMES.length - 1);
            // Both counters change on every call, so the ratio speeds up. With activate(20), call
            // 0 gives 0/20*12 = frame 0, call 5 gives 5/15*12 = 4, and call 8 gives 8/12*12 = 8,
            // which mod 6 is frame 2.
            ResourceLocation frame = FRAMES[frameIndex];
            


            // A drawing failure is only logged, and the counters below still advance, so one bad
            // frame cannot freeze the effect.
            try {
                RenderSystem.m_69478_();
                RenderSystem.m_69453_();
                EverGui.blit(event.getGraphics(), frame, textureWidth, textureHeight, width, height);
                RenderSystem.m_69461_();
            } catch (Exception e) {
                System.err.println("[BlinkOverlayRenderer] Error al renderizar blink overlay: " + e.getMessage());
                e.printStackTrace();
            }

            tickCounter++;
            remainingTicks--;
        }
    }
}
