/*
 * Goal that gets a mob out of water. Whenever the mob is in water, it scans nearby blocks for the
 * closest dry standing spot and paths there, ending once the mob leaves the water or the path is
 * done.
 */
package net.sydetix.world.entity.ai.goal;

import java.util.EnumSet;

import net.sydetix.world.level.EverLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class EscapeWaterCurrentGoal extends Goal {
  private static final int RANGE = 8;

  private final PathfinderMob mob;
  private final double speed;

  public EscapeWaterCurrentGoal(PathfinderMob mob, double speed) {
    this.mob = mob;
    this.speed = speed;
    this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
  }

  @Override
  public boolean m_8036_() {
    // Can start on any tick the mob is in water.
    return this.mob.m_20069_();
  }

  @Override
  public boolean m_8045_() {
    // Ends once the mob leaves water or navigation finishes, including when no path was set.
    return this.mob.m_20069_() && !this.mob.m_21573_().m_26571_();
  }

  /**
   * Heads for the nearest place within RANGE blocks (2 up or down) with air for the body and a
   * solid block under it. With none, the goal ends and is tried again next tick.
   */
  @Override
  public void m_8056_() {
    Level level = EverLevel.get(this.mob);
    BlockPos origin = this.mob.m_20183_();
    BlockPos best = null;
    int bestDistance = Integer.MAX_VALUE;
    // Scans 17 x 5 x 17 = 1445 positions each time the goal starts.
    for (int dx = -RANGE; dx <= RANGE; dx++) {
      for (int dy = -2; dy <= 2; dy++) {
        for (int dz = -RANGE; dz <= RANGE; dz++) {
          BlockPos pos = origin.m_7918_(dx, dy, dz);
          BlockPos below = pos.m_7495_();
          // Squared distance is enough for comparing. An offset of (3, 1, -2) gives 14.
          int distance = dx * dx + dy * dy + dz * dz;
          // The strict less-than keeps the first of equally near spots in loop order. The cheap
          // distance test comes first, so farther spots skip the block lookups.
          if (distance < bestDistance
              && level.m_8055_(pos).m_60795_()
              && level.m_8055_(pos.m_7494_()).m_60795_()
              && level.m_8055_(below).m_60734_() != Blocks.f_49990_
              && level.m_8055_(below).m_60804_(level, below)) {
            best = pos;
            bestDistance = distance;
          }
        }
      }
    }
    if (best != null) {
      // Adds 0.5 on X and Z to aim at the block's centre.
      this.mob.m_21573_().m_26519_(best.m_123341_() + 0.5, best.m_123342_(), best.m_123343_() + 0.5,
          this.speed);
    }
  }
}
