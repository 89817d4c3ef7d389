/*
 * Binds each constant to a fixed Vector3f and turns a degree angle into a Quaternion by passing it
 * to that vector's m_122240_ method.
 */
package net.sydetix.math;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

public enum EverAxis {
  XP(Vector3f.f_122223_),
  YP(Vector3f.f_122225_),
  ZP(Vector3f.f_122227_);

  private final Vector3f vector;

  private EverAxis(Vector3f vec) {
    this.vector = vec;
  }

  public Quaternion rotationDegrees(float degree) {
    return vector.m_122240_(degree);
  }
}
