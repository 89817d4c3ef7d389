// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
  private final PathfinderMob mob;
  private int timestamp;

  /**
   * The classes to ignore are dropped; Minecraft skips attackers of those types.
   */
  public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
    this.mob = mob;
    m_7021_(EnumSet.of(Goal.Flag.TARGET));
  }

  @Override
  public boolean m_8036_() {
    LivingEntity attacker = mob.m_21188_();
    return attacker != null && attacker.m_6084_() && mob.m_21213_() != timestamp;
  }

  @Override
  public boolean m_8045_() {
    LivingEntity target = mob.m_5448_();
    double range = mob.m_21133_(Attributes.f_22277_);
    return target != null && target == mob.m_21188_() && target.m_6084_() && mob.m_20280_(target) <= range * range;
  }

  @Override
  public void m_8056_() {
    timestamp = mob.m_21213_();
    mob.m_6710_(mob.m_21188_());
  }
}
