// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.event;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
  public enum Phase {
    START, END
  }

  public final Phase phase;

  /**
   * Only the phase is kept; Forge tick events also carry a type and a logical side.
   */
  TickEvent(Phase phase) {
    this.phase = phase;
  }

  public static class ServerTickEvent extends TickEvent {
    public ServerTickEvent(Phase phase, BooleanSupplier haveTime, MinecraftServer server) {
      super(phase);
    }
  }

  public static class ClientTickEvent extends TickEvent {
    public ClientTickEvent(Phase phase) {
      super(phase);
    }
  }

  public static class LevelTickEvent extends TickEvent {
    public final Level level;

    public LevelTickEvent(LogicalSide side, Phase phase, Level level, BooleanSupplier haveTime) {
      super(phase);
      this.level = level;
    }
  }
}
