/*
 * Client sound instance attached to an entity. It starts at fromVolume, and on each sound tick it
 * moves to the entity's current position and steps the volume linearly toward toVolume.
 * SoundController creates it, and SoundMessage triggers it from the server.
 */
package net.sydetix.client.sounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

/**
 * Follows its entity and stops once the entity is gone.
 */
public class EntitySound extends AbstractTickableSoundInstance {
  private final Entity entity;
  private final float fromVolume;
  private final float toVolume;
  /**
   * A value of 0 or less skips the fade: volume jumps to toVolume on the first tick.
   */
  private final int ticks;
  /**
   * Ticks counted since the sound started, raised once per sound tick while the entity lives.
   */
  private int age = 0;

  public EntitySound(SoundEvent sound, SoundSource source, Entity entity, float fromVolume,
      float toVolume, int ticks, float pitch, boolean loop) {
    super(sound, source, RandomSource.m_216327_());
    this.entity = entity;
    this.fromVolume = fromVolume;
    this.toVolume = toVolume;
    this.ticks = ticks;
    // The volume and position are set before the first tick, so the sound starts at fromVolume at
    // the entity's location.
    this.f_119573_ = fromVolume;
    this.f_119574_ = pitch;
    this.f_119578_ = loop;
    this.follow();
  }

  @Override
  public void m_7788_() {
    if (!this.entity.m_6084_()) {
      // Marks the instance stopped so the sound manager drops it. A looping sound ends with its
      // entity too.
      this.m_119609_();
      return;
    }
    this.age++;
    // Linear: from 0.5 to 2.5 over 100 ticks gives 1.5 at tick 50, then stays at 2.5.
    float progress = this.ticks <= 0 ? 1.0F : Math.min(1.0F, (float) this.age / this.ticks);
    // The progress is capped at 1, so after the last fade tick the volume stays exactly at
    // toVolume.
    this.f_119573_ = this.fromVolume + (this.toVolume - this.fromVolume) * progress;
    this.follow();
  }

  private void follow() {
    this.f_119575_ = this.entity.m_20185_();
    this.f_119576_ = this.entity.m_20186_();
    this.f_119577_ = this.entity.m_20189_();
  }
}
