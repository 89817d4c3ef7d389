/*
 * Delayed work queue for the server. A static counter advances once per server tick at the END
 * phase, and on each tick every entry whose due tick has been reached is removed and run on the
 * server thread.
 */
package net.sydetix.concurrent;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Counts server ticks at their END phase. Only the server thread may queue work.
 */
@Mod.EventBusSubscriber
public class EverScheduler {
  private static final List<Work> QUEUE = new ArrayList<>();
  /**
   * Counts END phases since the class loaded. Nothing here resets it, so due ticks stay relative
   * to this running count.
   */
  private static long tick = 0;

  private record Work(long dueTick, Runnable action) {}

  /**
   * With 9 ticks, the work runs at the end of the ninth server tick from now.
   */
  public static void queueServerWork(int ticks, Runnable action) {
    // A value of 0 or less is already due and runs at the end of the next server tick, because
    // tick rises before the due check.
    QUEUE.add(new Work(tick + ticks, action));
  }

  @SubscribeEvent
  public static void onServerTick(TickEvent.ServerTickEvent event) {
    // ServerTickEvent fires at both START and END, so without this check tick would rise twice per
    // server tick.
    if (event.phase != TickEvent.Phase.END) {
      return;
    }
    tick++;
    // Due work leaves the queue before it runs, so it may queue more work.
    List<Work> due = QUEUE.stream().filter(work -> work.dueTick() <= tick).toList();
    QUEUE.removeAll(due);
    due.forEach(work -> work.action().run());
  }
}
