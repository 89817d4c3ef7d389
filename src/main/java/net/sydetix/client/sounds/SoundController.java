/*
 * Client entry points for playing and stopping sounds. Each play wraps the request in an
 * EntitySound and hands it to the game's sound manager.
 */
package net.sydetix.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public final class SoundController {
  private SoundController() {}

  public static void play(LocalPlayer player, SoundEvent sound, SoundSource source, float volume,
      float pitch, boolean loop) {
    // Same start and end volume with 0 ticks, so the volume stays constant while it follows the
    // player.
    play(player, sound, source, volume, volume, 0, pitch, loop);
  }

  public static void play(Entity entity, SoundEvent sound, SoundSource source, float fromVolume,
      float toVolume, int ticks, float pitch, boolean loop) {
    // Every call creates a new instance, so repeated calls layer sounds instead of replacing one.
    Minecraft.m_91087_().m_91106_().m_120367_(
        new EntitySound(sound, source, entity, fromVolume, toVolume, ticks, pitch, loop));
  }

  public static void stopAll() {
    // Stops everything the client sound manager is playing, not only EntitySound instances.
    Minecraft.m_91087_().m_91106_().m_120405_();
  }
}
