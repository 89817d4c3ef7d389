// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
  public final double minX;
  public final double minY;
  public final double minZ;
  public final double maxX;
  public final double maxY;
  public final double maxZ;

  public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
    minX = Math.min(x1, x2);
    minY = Math.min(y1, y2);
    minZ = Math.min(z1, z2);
    maxX = Math.max(x1, x2);
    maxY = Math.max(y1, y2);
    maxZ = Math.max(z1, z2);
  }

  public AABB m_82369_(Vec3 v) {
    return new AABB(minX + Math.min(0, v.f_82479_), minY + Math.min(0, v.f_82480_), minZ + Math.min(0, v.f_82481_),
        maxX + Math.max(0, v.f_82479_), maxY + Math.max(0, v.f_82480_), maxZ + Math.max(0, v.f_82481_));
  }

  public AABB m_82400_(double d) {
    return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
  }

  public boolean m_82381_(AABB o) {
    return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
  }

  public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
    double[] min = {minX, minY, minZ};
    double[] max = {maxX, maxY, maxZ};
    double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
    double[] delta = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]};
    double enter = 0;
    double exit = 1;
    for (int axis = 0; axis < 3; axis++) {
      if (Math.abs(delta[axis]) < 1.0E-9) {
        if (start[axis] < min[axis] || start[axis] > max[axis]) {
          return Optional.empty();
        }
        continue;
      }
      double t1 = (min[axis] - start[axis]) / delta[axis];
      double t2 = (max[axis] - start[axis]) / delta[axis];
      enter = Math.max(enter, Math.min(t1, t2));
      exit = Math.min(exit, Math.max(t1, t2));
    }
    if (enter > exit || enter <= 0) {
      return Optional.empty();
    }
    return Optional.of(from.m_82549_(new Vec3(delta[0], delta[1], delta[2]).m_82490_(enter)));
  }
}
