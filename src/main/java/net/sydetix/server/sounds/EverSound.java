/*
 * Server-side sound broadcast. It turns an entity and a sound into a SoundMessage and sends it to
 * every connected player, so the client plays it on its own copy of that entity.
 */
package net.sydetix.server.sounds;

import net.sydetix.network.ChannelManager;
import net.sydetix.network.SoundMessage;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Each call reaches every player of the server, wherever they are.
 */
public final class EverSound {
  private EverSound() {}

  public static void playToAll(Entity entity, SoundEvent sound) {
    // Full volume throughout, with no fade and no loop.
    transitionVolumeToAll(entity, sound, 1.0F, 1.0F, 0, false);
  }

  public static void transitionVolumeToAll(Entity entity, SoundEvent sound, float fromVolume,
      float toVolume, int ticks, boolean loop) {
    // Only the entity id and the sound's location string are sent. The client resolves both again
    // in SoundMessage.handle.
    sendToAll(new SoundMessage(entity.m_19879_(), sound.m_11660_().toString(), fromVolume, toVolume,
        ticks, loop));
  }

  /**
   * Stops every sound on every client, not only the ones started here.
   */
  public static void stopAll() {
    sendToAll(SoundMessage.STOP);
  }

  private static void sendToAll(SoundMessage message) {
    // Reads the player list of the running server. Every player receives the same message object.
    for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()) {
      ChannelManager.sendToClient(message, player);
    }
  }
}
