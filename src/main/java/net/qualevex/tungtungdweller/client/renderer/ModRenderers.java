/*
 * Client-only listener on the mod bus. When the game asks for entity renderers, it binds the
 * Dweller and Sahur entity types to their renderer classes.
 */
package net.qualevex.tungtungdweller.client.renderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.qualevex.tungtungdweller.common.registry.ModEntities;

@Mod.EventBusSubscriber(modid = "tungtung", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModRenderers {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each constructor reference acts as the renderer factory. The game calls it with the
        // renderer context once the renderers are built.
        event.registerEntityRenderer(ModEntities.DWELLER.get(), DwellerRenderer::new);
        event.registerEntityRenderer(ModEntities.SAHUR.get(), SahurRenderer::new);
    }
}
