// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
  private final Map<String, Object> tags = new HashMap<>();

  public void m_128362_(String key, UUID value) {
    // The UUID is stored here as two longs in a map, whereas the game writes a four-int array tag.
    tags.put(key, new long[] {value.getMostSignificantBits(), value.getLeastSignificantBits()});
  }

  public UUID m_128342_(String key) {
    long[] bits = (long[]) tags.get(key);
    return new UUID(bits[0], bits[1]);
  }

  public boolean m_128441_(String key) {
    return tags.containsKey(key);
  }

  public void m_128365_(String key, CompoundTag tag) {
    tags.put(key, tag);
  }

  public CompoundTag m_128469_(String key) {
    return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
  }
}
