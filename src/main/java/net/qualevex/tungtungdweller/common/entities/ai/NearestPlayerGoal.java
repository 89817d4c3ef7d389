/*
 * Keeps a mob's attack target on a player: the goal runs only while the current target fails the
 * targeting helper's range check, and each tick it then sets the target to whatever player that
 * helper finds.
 */
package net.qualevex.tungtungdweller.common.entities.ai;

import java.util.EnumSet;

import net.sydetix.world.level.EverPlayerTargeting;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestPlayerGoal extends Goal {
    private final Mob mob;
    private final double searchRange;
    private final boolean alwaysFollow;

    public NearestPlayerGoal(Mob mob, double searchRange) {
        this(mob, searchRange, true);
    }

    public NearestPlayerGoal(Mob mob, double searchRange, boolean alwaysFollow) {
        this.mob = mob;
        this.searchRange = searchRange;
        this.alwaysFollow = alwaysFollow;
        // Claims only the TARGET flag, so it can run alongside goals holding MOVE or LOOK, such as
        // DwellerIdleGoal.
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        return isValidActivation();
    }

    @Override
    public boolean m_8045_() {
        return isValidActivation();
    }

    @Override
    public void m_8037_() {
        if (isValidActivation()) {
            mob.m_6710_(EverPlayerTargeting.findValidTarget(mob, searchRange, alwaysFollow));
        }
    }

    private boolean isValidActivation() {
        // A target that is not a player, or no target at all, is checked as null.
        Player current = mob.m_5448_() instanceof Player p ? p : null;
        return !EverPlayerTargeting.isValidTarget(mob, current, searchRange, alwaysFollow);
    }
}
