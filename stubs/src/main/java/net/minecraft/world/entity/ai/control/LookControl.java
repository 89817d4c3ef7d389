// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
  private final Mob mob;
  private Entity wanted;

  public LookControl(Mob mob) {
    this.mob = mob;
  }

  public void m_24960_(Entity entity, float maxYRotSpeed, float maxXRotSpeed) {
    wanted = entity;
  }

  public void tick() {
    if (wanted != null) {
      double dx = wanted.m_20185_() - mob.m_20185_();
      double dz = wanted.m_20189_() - mob.m_20189_();
      // Snaps yaw at once, ignoring both speed limits; Minecraft turns gradually.
      mob.m_5616_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
      wanted = null;
    }
  }
}
