// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
  ResourceLocation m_7904_();

  float m_7769_();
}
