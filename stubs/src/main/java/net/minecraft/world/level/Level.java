// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import standin.HostLog;

public abstract class Level implements BlockGetter {
  public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
  public final RandomSource f_46441_;
  public final boolean f_46443_;
  protected final Map<BlockPos, BlockState> blocks;
  protected final int floorY;
  protected final List<Entity> entities = new ArrayList<>();
  protected long dayTime;
  protected Difficulty difficulty = Difficulty.NORMAL;

  protected Level(boolean clientSide, RandomSource random, Map<BlockPos, BlockState> blocks, int floorY) {
    this.f_46443_ = clientSide;
    this.f_46441_ = random;
    this.blocks = blocks;
    this.floorY = floorY;
  }

  protected Level(Level mirrored) {
    this(true, RandomSource.m_216335_(mirrored.f_46441_.m_188505_()), mirrored.blocks, mirrored.floorY);
  }

  public boolean m_5776_() {
    return f_46443_;
  }

  public ResourceKey<Level> m_46472_() {
    return f_46428_;
  }

  public long m_46468_() {
    return dayTime;
  }

  public Difficulty m_46791_() {
    return difficulty;
  }

  public abstract List<? extends Player> m_6907_();

  public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
    return entities.stream().filter(e -> e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(e))
        .toList();
  }

  public Entity m_6815_(int id) {
    return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
  }

  @Override
  public BlockState m_8055_(BlockPos pos) {
    BlockState state = blocks.get(pos);
    // Unset positions read as one block up to the floor height and another above it, unlike
    // Minecraft's chunk storage.
    return state != null ? state : (pos.m_123342_() <= floorY ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
  }

  /**
   * Flags are ignored here: no neighbor updates or client sync as in Minecraft.
   */
  public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
    blocks.put(pos.m_7949_(), state);
    return true;
  }

  public boolean m_46961_(BlockPos pos, boolean dropBlock) {
    BlockState state = m_8055_(pos);
    if (state.m_60795_()) {
      return false;
    }
    m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    HostLog.log("destroyed " + state.m_60734_() + " at " + pos + (dropBlock ? " (dropped)" : ""));
    return true;
  }

  public boolean m_7967_(Entity entity) {
    entities.add(entity);
    HostLog.log("added " + entity + " at " + entity.m_20182_());
    return true;
  }

  public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    if (!f_46443_) {
      HostLog.log(String.format("sound %s at %s volume %.2f pitch %.2f", sound.m_11660_(), pos, volume, pitch));
    }
  }

  public int m_6924_(Heightmap.Types type, int x, int z) {
    int top = blocks.keySet().stream().filter(p -> p.m_123341_() == x && p.m_123343_() == z)
        .mapToInt(BlockPos::m_123342_).max().orElse(floorY);
    for (int y = Math.max(top, floorY); y >= floorY - 64; y--) {
      if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) {
        return y + 1;
      }
    }
    return floorY - 64;
  }

  public int m_45517_(LightLayer layer, BlockPos pos) {
    // Block light is always 0 and sky light is only 15 or 0, with no falloff as in Minecraft.
    return layer == LightLayer.SKY && pos.m_123342_() >= m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_())
        ? 15 : 0;
  }

  @Deprecated
  public boolean m_46805_(BlockPos pos) {
    // Counts a position as loaded when any player is within 10 chunks, not by chunk state as
    // Minecraft does.
    return m_6907_().stream().anyMatch(p -> Math.abs((p.m_20183_().m_123341_() >> 4) - (pos.m_123341_() >> 4)) <= 10
        && Math.abs((p.m_20183_().m_123343_() >> 4) - (pos.m_123343_() >> 4)) <= 10);
  }
}
