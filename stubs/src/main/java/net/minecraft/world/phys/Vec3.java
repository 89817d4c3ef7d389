// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
  public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
  public final double f_82479_;
  public final double f_82480_;
  public final double f_82481_;

  public Vec3(double x, double y, double z) {
    f_82479_ = x;
    f_82480_ = y;
    f_82481_ = z;
  }

  public static Vec3 m_82512_(Vec3i pos) {
    return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
  }

  public Vec3 m_82520_(double x, double y, double z) {
    return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
  }

  public Vec3 m_82549_(Vec3 v) {
    return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_);
  }

  public Vec3 m_82546_(Vec3 v) {
    return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_);
  }

  public Vec3 m_82490_(double factor) {
    return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
  }

  public double m_82526_(Vec3 v) {
    return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_;
  }

  public double m_82553_() {
    return Math.sqrt(m_82526_(this));
  }

  public Vec3 m_82541_() {
    double length = m_82553_();
    return length < 1.0E-4 ? f_82478_ : m_82490_(1 / length);
  }

  public double m_82557_(Vec3 v) {
    return m_82546_(v).m_82526_(m_82546_(v));
  }

  public boolean m_82509_(Vec3 v, double distance) {
    return m_82557_(v) < distance * distance;
  }

  /**
   * Prints one decimal per axis, separated by spaces; Minecraft prints the full values as (x, y,
   * z).
   */
  @Override
  public String toString() {
    return String.format("%.1f %.1f %.1f", f_82479_, f_82480_, f_82481_);
  }
}
