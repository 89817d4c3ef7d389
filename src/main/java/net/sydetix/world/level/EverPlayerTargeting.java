/*
 * Player targeting checks for mobs. They test whether a given or current target is still valid and
 * within range, and find valid players in the mob's level.
 */
package net.sydetix.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/**
 * A valid player is alive, neither creative nor spectator, and in the mob's level. Ranges are in
 * blocks from the mob.
 */
public final class EverPlayerTargeting {
  private EverPlayerTargeting() {}

  public static boolean isValidTarget(Mob mob, Player player) {
    // Levels are compared by reference, so a player in another dimension never counts.
    return isValid(player) && player.f_19853_ == mob.f_19853_;
  }

  /**
   * With alwaysFollow the range is not checked.
   */
  public static boolean isValidTarget(Mob mob, Player player, double range, boolean alwaysFollow) {
    // Squared distance is compared with range squared: range 8 allows a squared distance up to 64.
    return isValidTarget(mob, player) && (alwaysFollow || mob.m_20280_(player) <= range * range);
  }

  /**
   * Checks the mob's current target, which fails unless it is a Player.
   */
  public static boolean isValidTarget(Mob mob, double range, boolean alwaysFollow) {
    // A target that is not a Player becomes null, which isValid rejects.
    return isValidTarget(mob, mob.m_5448_() instanceof Player player ? player : null, range, alwaysFollow);
  }

  public static boolean isValidTarget(Mob mob, double range) {
    return isValidTarget(mob, range, false);
  }

  /**
   * Range is always checked here. validOnly adds the alive, game mode and same-level test.
   */
  public static boolean isValidRange(Mob mob, double range, boolean validOnly) {
    return mob.m_5448_() instanceof Player player && mob.m_20280_(player) <= range * range
        && (!validOnly || isValidTarget(mob, player));
  }

  /**
   * The nearest valid player within range, whatever alwaysFollow says, or null.
   */
  public static Player findValidTarget(Mob mob, double range, boolean alwaysFollow) {
    Player nearest = null;
    for (Player player : mob.f_19853_.m_6907_()) {
      if (isValidTarget(mob, player, range, false)
          && (nearest == null || mob.m_20280_(player) < mob.m_20280_(nearest))) {
        nearest = player;
      }
    }
    return nearest;
  }

  public static Player findValidTarget(ServerLevel level) {
    // Returns the first valid player in the level's list order, not the nearest, or null if none
    // qualifies.
    for (Player player : level.m_6907_()) {
      if (isValid(player)) {
        return player;
      }
    }
    return null;
  }

  private static boolean isValid(Player player) {
    return player != null && player.m_6084_() && !player.m_7500_() && !player.m_5833_();
  }
}
