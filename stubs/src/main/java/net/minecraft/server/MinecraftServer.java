// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
  private final PlayerList playerList = new PlayerList();
  private final ServerLevel overworld;

  public MinecraftServer(long seed) {
    overworld = new ServerLevel(this, seed);
  }

  public ServerLevel m_129783_() {
    return overworld;
  }

  public PlayerList m_6846_() {
    return playerList;
  }

  public void tickServer() {
    // The time-remaining supplier always reports true here.
    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, this));
    overworld.tick();
    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, this));
  }
}
