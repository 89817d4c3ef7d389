// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;
import standin.HostLog;

public class DimensionDataStorage {
  private final Map<String, SavedData> cache = new HashMap<>();
  private final CompoundTag saved;

  public DimensionDataStorage(CompoundTag saved) {
    this.saved = saved;
  }

  @SuppressWarnings("unchecked")
  public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
    return (T) cache.computeIfAbsent(name, n -> saved.m_128441_(n) ? load.apply(saved.m_128469_(n)) : create.get());
  }

  /**
   * Dirty entries are written into one in-memory tag, which is returned; Minecraft instead writes
   * each entry to its own file and returns nothing.
   */
  public CompoundTag m_78151_() {
    cache.forEach((name, data) -> {
      if (data.m_77764_()) {
        saved.m_128365_(name, data.m_7176_(new CompoundTag()));
        data.clearDirty();
        HostLog.log("saved data " + name);
      }
    });
    return saved;
  }
}
