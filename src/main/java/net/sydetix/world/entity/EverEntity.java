/*
 * Base class for the library's mobs. It routes synched-data setup to an abstract hook and exposes
 * the level and experience drop through plain names.
 */
package net.sydetix.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class EverEntity extends PathfinderMob {

  protected EverEntity(EntityType<? extends EverEntity> type, Level level) {
    super(type, level);
  }

  @Override
  protected void m_8097_() {
    // Calls the parent first so the base entity's data entries exist before the subclass adds its
    // own.
    super.m_8097_();
    this.defineEverSynchedData();
  }

  /**
   * Runs from the Entity constructor, before the subclass fields are set.
   */
  protected abstract void defineEverSynchedData();

  /**
   * Registers a synced data entry with its starting value. It is called from
   * defineEverSynchedData, during construction.
   */
  protected <T> void define(EntityDataAccessor<T> accessor, T value) {
    this.f_19804_.m_135372_(accessor, value);
  }

  public Level everLevel() {
    return this.f_19853_;
  }

  protected void everDropExperience() {
    this.m_21226_();
  }
}
