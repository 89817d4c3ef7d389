// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
  private final ResourceLocation location;
  protected float f_119573_ = 1.0F;
  protected float f_119574_ = 1.0F;
  protected double f_119575_;
  protected double f_119576_;
  protected double f_119577_;
  protected boolean f_119578_;

  /**
   * The source and random are dropped here, unlike the game, which keeps both for its getters.
   */
  protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
    this.location = sound.m_11660_();
  }

  @Override
  public ResourceLocation m_7904_() {
    return location;
  }

  @Override
  public float m_7769_() {
    return f_119573_;
  }
}
