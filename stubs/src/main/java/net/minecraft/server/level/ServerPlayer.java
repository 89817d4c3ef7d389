// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
  public ServerPlayer(ServerLevel level) {
    super(level);
  }

  public boolean m_143403_(GameType gameMode) {
    // This only swaps the field, with none of the game's event or client updates.
    boolean changed = this.gameMode != gameMode;
    this.gameMode = gameMode;
    return changed;
  }
}
