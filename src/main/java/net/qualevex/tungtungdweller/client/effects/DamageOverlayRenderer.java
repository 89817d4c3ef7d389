package net.qualevex.tungtungdweller.client.effects;

import com.mojang.blaze3d.systems.RenderSystem;

import net.sydetix.client.event.EverRenderGuiOverlayEvent;
import net.sydetix.client.gui.EverGui;
import net.sydetix.resources.EverLocation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tungtung", value = Dist.CLIENT)
public class DamageOverlayRenderer {
    private static final ResourceLocation RED_OVERLAY = EverLocation.parse("tungtung", "textures/gui/red_ring_overlay.png");
    private static int damageTimer = 0;

    /**
     * Retriggering resets the timer to 20 rather than adding to it.
     */
    public static void triggerDamageEffect() {
        damageTimer = 20; // duración del destello
    }

    @SubscribeEvent
    public static void onRenderOverlay(EverRenderGuiOverlayEvent.Post event) {
        // Solo renderizar si es el overlay principal
        if (!event.getOverlayId().equals("sydetix:main_overlay")) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        float health = player.m_21223_();
        float maxHealth = player.m_21233_();
        // Example: 5 of 20 health gives a ratio of 0.25 and an alpha of 0.4 + 0.75*0.6 = 0.85. The
        // damage boost then caps it at 1.0. At full health the alpha is 0.4, boosted to 0.8.
        float healthRatio = health / maxHealth;

        float alpha = 0.4F + (1.0F - healthRatio) * 0.6F; // Más opaco si tiene poca vida
        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();
        int textureWidth = 1536; // Ajusta según el tamaño real de tu imagen
        int textureHeight = 1024; // Ajusta según el tamaño real de tu imagen

        // Nothing is drawn once the timer reaches zero, so low health alone never shows the ring.
        // The timer counts renders of the main overlay.
        if (damageTimer > 0) {
            alpha = Math.min(1.0F, alpha + 0.4F); // Aumentar alpha si recibe daño
            damageTimer--;
        } else {
            return; // Si no hay efecto de daño, no renderizar nada
        }

        if (alpha <= 0.05F) return; // No renderizar si es muy transparente

        try {
            RenderSystem.m_69465_();
            RenderSystem.m_69478_();
            RenderSystem.m_69453_();
            // The alpha tints the whole texture red. The color is set back to white after the blit
            // so later GUI drawing is not tinted.
            RenderSystem.m_157429_(1.0F, 0.0F, 0.0F, alpha); // RGB rojo + alpha
            EverGui.blit(event.getGraphics(), RED_OVERLAY, textureWidth, textureHeight, width, height);
            // Restaurar el color antes de liberar
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.m_69461_();
            RenderSystem.m_69482_();
        } catch (Exception e) {
            System.err.println("[DamageOverlayRenderer] Error al renderizar damage overlay: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
