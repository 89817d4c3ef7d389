// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import standin.HostLog;

public class ServerLevel extends Level {
  private final MinecraftServer server;
  private DimensionDataStorage dataStorage = new DimensionDataStorage(new CompoundTag());

  public ServerLevel(MinecraftServer server, long seed) {
    super(false, RandomSource.m_216335_(seed), new HashMap<>(), 63);
    this.server = server;
  }

  @Override
  public List<ServerPlayer> m_6907_() {
    // This returns the whole server player list, whereas the game returns only this level's own
    // players.
    return server.m_6846_().m_11314_();
  }

  public Entity m_8791_(UUID uuid) {
    return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
  }

  public <T extends Entity> List<? extends T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate) {
    return entities.stream().map(test::m_141992_).filter(e -> e != null && predicate.test(e)).toList();
  }

  public Iterable<Entity> m_8583_() {
    return entities;
  }

  public ServerPlayer m_8890_() {
    List<ServerPlayer> players = m_6907_();
    // The pick here is made from every player, alive or not, whereas the game picks only among
    // living players.
    return players.isEmpty() ? null : players.get(f_46441_.m_188503_(players.size()));
  }

  public DimensionDataStorage m_8895_() {
    return dataStorage;
  }

  public void m_8615_(long time) {
    dayTime = time;
  }

  public void setDifficulty(Difficulty difficulty) {
    this.difficulty = difficulty;
  }

  public void addPlayer(ServerPlayer player) {
    m_6907_().add(player);
    m_7967_(player);
  }

  public void reloadData() {
    dataStorage = new DimensionDataStorage(dataStorage.m_78151_());
  }

  public void tick() {
    MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this, () -> true));
    // The day time always advances here, with no check of the daylight-cycle game rule.
    dayTime++;
    entities.forEach(entity -> entity.m_20088_().packDirty());
    for (Entity entity : List.copyOf(entities)) {
      if (!entity.m_213877_()) {
        entity.setOldPos();
        entity.f_19797_++;
        entity.tick();
      }
    }
    entities.removeIf(entity -> {
      if (entity.m_213877_()) {
        HostLog.log("removed " + entity + " (" + entity.m_146911_().name().toLowerCase() + ")");
      }
      return entity.m_213877_();
    });
    MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this, () -> true));
  }
}
