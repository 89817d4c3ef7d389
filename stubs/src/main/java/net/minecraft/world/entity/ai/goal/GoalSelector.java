// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
  private static class WrappedGoal {
    final int priority;
    final Goal goal;
    boolean running;

    WrappedGoal(int priority, Goal goal) {
      this.priority = priority;
      this.goal = goal;
    }

    boolean conflicts(WrappedGoal other) {
      return other != this && other.running && !Collections.disjoint(goal.m_7684_(), other.goal.m_7684_());
    }
  }

  private final List<WrappedGoal> goals = new ArrayList<>();

  public void m_25352_(int priority, Goal goal) {
    goals.add(new WrappedGoal(priority, goal));
    goals.sort(Comparator.comparingInt(w -> w.priority));
  }

  /**
   * Re-evaluates goals on every call, whereas Minecraft mostly does so every other tick, and skips
   * Minecraft's check that a running goal may be interrupted.
   */
  public void tick() {
    for (WrappedGoal wrapped : goals) {
      if (wrapped.running && !wrapped.goal.m_8045_()) {
        stop(wrapped);
      }
    }
    for (WrappedGoal wrapped : goals) {
      if (wrapped.running || goals.stream().anyMatch(o -> wrapped.conflicts(o) && o.priority <= wrapped.priority)
          || !wrapped.goal.m_8036_()) {
        continue;
      }
      goals.stream().filter(wrapped::conflicts).forEach(this::stop);
      wrapped.running = true;
      wrapped.goal.m_8056_();
    }
    for (WrappedGoal wrapped : goals) {
      if (wrapped.running) {
        wrapped.goal.m_8037_();
      }
    }
  }

  private void stop(WrappedGoal wrapped) {
    wrapped.running = false;
    wrapped.goal.m_8041_();
  }
}
