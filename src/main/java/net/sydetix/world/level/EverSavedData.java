/*
 * Subclasses supply only read and write. get builds each loaded instance with the factory before
 * read fills it, so the factory must return a blank object. The overridden m_7176_ passes saving
 * on to write and returns what write returns.
 */
package net.sydetix.world.level;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public abstract class EverSavedData extends SavedData {

  /**
   * Gives the level's data under that name, read from its saved tag or, with none, new.
   */
  public static <T extends EverSavedData> T get(ServerLevel level, String name, Supplier<T> factory) {
    return level.m_8895_().m_164861_(tag -> {
      T data = factory.get();
      data.read(tag);
      return data;
    }, factory, name);
  }

  @Override
  public CompoundTag m_7176_(CompoundTag tag) {
    return this.write(tag);
  }

  protected abstract CompoundTag write(CompoundTag tag);

  protected abstract void read(CompoundTag tag);
}
