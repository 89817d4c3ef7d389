// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
  private final ServerLevel server;
  private final List<LocalPlayer> players = new ArrayList<>();

  public ClientLevel(ServerLevel server) {
    super(server);
    this.server = server;
  }

  public void addPlayer(ServerPlayer mirrored, LocalPlayer player) {
    player.m_20234_(mirrored.m_19879_());
    players.add(player);
    entities.add(player);
  }

  @Override
  public List<LocalPlayer> m_6907_() {
    return players;
  }

  /**
   * The state is copied straight from the server level each tick, whereas the game receives it as
   * packets. Server players are mirrored only through addPlayer.
   */
  public void tickEntities() {
    dayTime = server.m_46468_();
    difficulty = server.m_46791_();
    List<Entity> live = new ArrayList<>();
    for (Entity source : server.m_8583_()) {
      Entity copy = m_6815_(source.m_19879_());
      if (copy == null && source instanceof ServerPlayer) {
        continue;
      }
      if (copy == null) {
        copy = source.m_6095_().createClientCopy(this);
        copy.m_20234_(source.m_19879_());
        entities.add(copy);
        source.m_20088_().sendChanges(copy.m_20088_(), true);
        copy.m_7678_(source.m_20185_(), source.m_20186_(), source.m_20189_(), 0, 0);
      } else {
        source.m_20088_().sendChanges(copy.m_20088_(), false);
      }
      copy.setOldPos();
      copy.m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
      copy.m_146922_(source.m_146908_());
      copy.m_146926_(source.m_146909_());
      live.add(copy);
    }
    entities.removeIf(copy -> {
      if (!live.contains(copy)) {
        copy.m_142467_(Entity.RemovalReason.DISCARDED);
      }
      return !live.contains(copy);
    });
    for (Entity copy : live) {
      if (!copy.m_213877_()) {
        copy.f_19797_++;
        copy.tick();
      }
    }
  }

  public Iterable<Entity> m_104735_() {
    return entities.stream().filter(e -> !e.m_213877_()).toList();
  }
}
