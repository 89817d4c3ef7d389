// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import standin.HostLog;

public class SoundManager {
  private final List<TickableSoundInstance> playing = new ArrayList<>();

  /**
   * This only logs the sound and keeps a tickable sound that has not stopped, so that tick can run
   * it; no audio plays, unlike the game.
   */
  public void m_120367_(SoundInstance sound) {
    HostLog.log(describe("play", sound));
    if (sound instanceof TickableSoundInstance tickable && !tickable.m_7801_()) {
      playing.add(tickable);
    }
  }

  public void m_120405_() {
    new ArrayList<>(playing).forEach(this::m_120399_);
  }

  public void m_120399_(SoundInstance sound) {
    if (playing.remove(sound)) {
      HostLog.log(describe("stop", sound));
    }
  }

  public void tick() {
    for (TickableSoundInstance sound : new ArrayList<>(playing)) {
      if (!sound.m_7801_()) {
        sound.m_7788_();
      }
      if (sound.m_7801_()) {
        m_120399_(sound);
      }
    }
  }

  private static String describe(String what, SoundInstance sound) {
    return String.format(Locale.ROOT, "%s %s volume %.2f", what, sound.m_7904_(), sound.m_7769_());
  }
}
