/*
 * Plays the mod's ambient sound at random near a player. onServerTick counts end-phase ticks and,
 * on every 20th, rolls a 1% chance before calling playRandomSound. On average that makes one sound
 * per 100 rolls, about 2000 ticks.
 */
package net.qualevex.tungtungdweller.server.events;

import net.sydetix.core.EverBlockPos;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.qualevex.tungtungdweller.common.registry.ModSounds;

@Mod.EventBusSubscriber(modid = "tungtung")
public class RandomSoundEventHandler {

    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each server tick advances the counter once.
        if (event.phase != TickEvent.Phase.END)
            return;

        tickCounter++;
        if (tickCounter % 20 == 0) { // Cada segundo
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            if (server != null && server.m_129783_().f_46441_.m_188501_() < 0.01f) {
                playRandomSound(server);
            }
        }
    }

    private static void playRandomSound(MinecraftServer server) {
        ServerLevel level = server.m_129783_();
        // A null player leaves nobody to play near, so the method returns without a sound.
        ServerPlayer player = level.m_8890_();

        if (player == null)
            return;

        // Generar coordenadas cercanas al jugador
        double offsetX = (level.f_46441_.m_188500_() - 0.5) * 40;
        double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 40;
        // Each offset spans -20 to +20 blocks on X and Z with Y unchanged; the sound then plays at
        // volume 1.0 with a pitch between 0.9 and 1.1.
        BlockPos pos = EverBlockPos.offset(player.m_20183_(), offsetX, 0.0, offsetZ);

        // Reproducir sonido en esa posición
        level.m_5594_(
                null,
                pos,
                ModSounds.AMBIENT.get(),
                SoundSource.HOSTILE,
                1.0F,
                0.9F + level.f_46441_.m_188501_() * 0.2F
        );
    }

}
