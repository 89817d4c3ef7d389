/*
 * At the end of each client tick, decides whether to start the blink effect. Ticks are skipped
 * when there is no player or level, on peaceful difficulty, or while
 * SpawnEventHandler.isTimeToSpawn(level, false) is true. Every 60 counted ticks it rolls a 1.2%
 * chance; on success it plays GLITCH_BLINK and calls BlinkOverlayRenderer.activate(20).
 */
package net.qualevex.tungtungdweller.client.events;

import net.sydetix.client.sounds.SoundController;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.qualevex.tungtungdweller.client.effects.BlinkOverlayRenderer;
import net.qualevex.tungtungdweller.common.registry.ModSounds;
import net.qualevex.tungtungdweller.server.events.SpawnEventHandler;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "tungtung")
public class BlinkOverlayEventHandler {
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the counter rises once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        LocalPlayer player = mc.f_91074_;
        if (player == null || level == null) {
            return;
        }
        
        if (level.m_46791_() == Difficulty.PEACEFUL) {
            return;
        }

        // Skipped ticks leave tickCounter unchanged, so the 60-tick window pauses instead of
        // starting over.
        if (SpawnEventHandler.isTimeToSpawn(level, false)) {
            return;
        }

        tickCounter++;
        
        // Chance to trigger blink effect every 3 seconds (60 ticks)
        if (tickCounter < 60) {
            return;
        }

        // Resetting before the roll gives each window exactly one roll. At 0.012 per roll, that
        // averages about one blink per 83 rolls, roughly 5000 counted ticks.
        tickCounter = 0;
        if (level.f_46441_.m_188500_() < 0.012) { // 1.2% chance
            SoundController.play(player, ModSounds.GLITCH_BLINK.get(), SoundSource.HOSTILE, 1.0f, 1.0f, false);
            BlinkOverlayRenderer.activate(20); // Activate blink effect for 20 ticks (1 second)
        }
    }
}
