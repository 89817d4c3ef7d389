// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
  private static int nextId;
  private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
  private final Set<EntityDataAccessor<?>> dirty = new HashSet<>();
  private final Map<EntityDataAccessor<?>, Object> packed = new HashMap<>();

  public SynchedEntityData(Entity entity) {
  }

  public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
    // Ids come from one global counter shared by all classes, whereas the game numbers them per
    // entity class hierarchy.
    return new EntityDataAccessor<>(nextId++, serializer);
  }

  public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
    // Defining the same key again overwrites it here, whereas the game rejects a duplicate id.
    values.put(key, value);
    dirty.add(key);
  }

  @SuppressWarnings("unchecked")
  public <T> T m_135370_(EntityDataAccessor<T> key) {
    if (!values.containsKey(key)) {
      throw new IllegalArgumentException("Unknown data " + key);
    }
    return (T) values.get(key);
  }

  public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
    if (!Objects.equals(value, m_135370_(key))) {
      values.put(key, value);
      dirty.add(key);
    }
  }

  public void packDirty() {
    dirty.forEach(key -> packed.put(key, values.get(key)));
    dirty.clear();
  }

  public void sendChanges(SynchedEntityData copy, boolean all) {
    if (all) {
      copy.values.putAll(values);
    }
    copy.values.putAll(packed);
    packed.clear();
  }
}
