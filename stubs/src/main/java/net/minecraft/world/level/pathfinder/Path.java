// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.phys.Vec3;

public class Path {
  private final Vec3 target;
  private final boolean reached;

  public Path(Vec3 target, boolean reached) {
    this.target = target;
    this.reached = reached;
  }

  public Vec3 target() {
    return target;
  }

  public boolean m_77403_() {
    return reached;
  }
}
