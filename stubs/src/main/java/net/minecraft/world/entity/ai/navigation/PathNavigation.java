// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
  private final Mob mob;
  private Path path;
  private double speed;

  public PathNavigation(Mob mob) {
    this.mob = mob;
  }

  public boolean m_26571_() {
    return path == null;
  }

  public boolean m_5624_(Entity entity, double speed) {
    return m_26536_(createPath(entity.m_20182_()), speed);
  }

  public boolean m_26519_(double x, double y, double z, double speed) {
    return m_26536_(createPath(new Vec3(x, y, z)), speed);
  }

  public Path m_7864_(BlockPos pos, int accuracy) {
    return createPath(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5));
  }

  public boolean m_26536_(Path path, double speed) {
    this.path = path;
    this.speed = speed;
    return path != null;
  }

  /**
   * Tests one straight line every half block, with no search around obstacles as Minecraft's
   * pathfinder does.
   */
  private Path createPath(Vec3 target) {
    Vec3 from = mob.m_20182_();
    double distance = Math.sqrt(from.m_82557_(target));
    for (double d = 0.5; d < distance; d += 0.5) {
      if (blocked(from.m_82549_(target.m_82546_(from).m_82490_(d / distance)))) {
        return new Path(target, false);
      }
    }
    return new Path(target, true);
  }

  private boolean blocked(Vec3 at) {
    BlockPos feet = new BlockPos((int) Math.floor(at.f_82479_), (int) Math.floor(at.f_82480_), (int) Math.floor(at.f_82481_));
    return solid(feet) || solid(feet.m_7494_());
  }

  private boolean solid(BlockPos pos) {
    BlockState state = mob.f_19853_.m_8055_(pos);
    return !state.m_60795_() && state.m_60734_() != Blocks.f_49990_;
  }

  /**
   * Moves the mob directly by speed times movement speed each tick, whereas Minecraft hands steps
   * to move control.
   */
  public void tick() {
    mob.setZza(0);
    if (path == null) {
      return;
    }
    Vec3 to = path.target().m_82546_(mob.m_20182_());
    double step = speed * mob.m_21133_(Attributes.f_22279_);
    if (to.m_82553_() <= step) {
      mob.m_6034_(path.target().f_82479_, path.target().f_82480_, path.target().f_82481_);
      path = null;
      return;
    }
    Vec3 next = mob.m_20182_().m_82549_(to.m_82541_().m_82490_(step));
    if (blocked(next)) {
      path = null;
      return;
    }
    mob.m_146922_((float) Math.toDegrees(Math.atan2(to.f_82481_, to.f_82479_)) - 90.0F);
    mob.m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
    mob.setZza(1);
  }
}
