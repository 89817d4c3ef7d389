// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
  boolean m_7801_();

  void m_7788_();
}
