// Stand-in host (not the game): the level set-up that the launcher and the tests start from.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Host {
  public final MinecraftServer server;
  public final ServerLevel level;
  public final ServerPlayer player;
  public final Minecraft client;
  private long ticks;

  public Host(long dayTime, long seed) {
    Loader.load();
    server = new MinecraftServer(seed);
    level = server.m_129783_();
    level.m_8615_(dayTime);
    player = new ServerPlayer(level);
    player.m_6034_(0.5, 64, 0.5);
    level.addPlayer(player);
    ServerLifecycleHooks.setCurrentServer(server);
    ClientLevel clientLevel = new ClientLevel(level);
    LocalPlayer localPlayer = new LocalPlayer(clientLevel);
    clientLevel.addPlayer(player, localPlayer);
    client = new Minecraft(clientLevel, localPlayer);
  }

  /**
   * One frame is drawn per tick here, where the game draws frames apart from its fixed tick rate.
   */
  public void tick() {
    HostLog.tick(++ticks);
    server.tickServer();
    client.tick();
    client.frame();
  }

  public void tick(int count) {
    for (int i = 0; i < count; i++) {
      tick();
    }
  }
}
