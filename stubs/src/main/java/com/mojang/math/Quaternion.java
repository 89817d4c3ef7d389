// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package com.mojang.math;

public class Quaternion {
  private final float i;
  private final float j;
  private final float k;
  private final float r;

  public Quaternion(Vector3f axis, float angle, boolean degrees) {
    float half = (degrees ? (float) Math.toRadians(angle) : angle) / 2;
    float sin = (float) Math.sin(half);
    i = axis.x * sin;
    j = axis.y * sin;
    k = axis.z * sin;
    r = (float) Math.cos(half);
  }

  @Override
  public boolean equals(Object other) {
    // Uses ==, unlike the game's Float.compare, so here -0.0 equals 0.0 and NaN never matches.
    return other instanceof Quaternion q && q.i == i && q.j == j && q.k == k && q.r == r;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(i, j, k, r);
  }
}
