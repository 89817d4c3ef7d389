package net.qualevex.tungtungdweller.common.entities.ai;

import java.util.EnumSet;

import net.sydetix.concurrent.EverScheduler;
import net.sydetix.server.sounds.EverSound;
import net.sydetix.world.level.EverPlayerTargeting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.registry.ModSounds;
import net.qualevex.tungtungdweller.common.utils.PositionHelper;
import net.qualevex.tungtungdweller.common.utils.ViewInteractionHelper;
import net.qualevex.tungtungdweller.server.appearance.DwellerAnimationController;

/**
 * This goal manages the behavior of the Dweller while it waits to be observed by a player.
 */
public class DwellerIdleGoal extends Goal {

    private final DwellerEntity dweller;                         // Reference to the Dweller entity this goal is applied to.
    private ServerPlayer observerPlayer;                         // Reference to the player who first observes the Dweller.
    /**
     * Reset only in m_8056_, so the reveal plays at most once each time this goal starts.
     */
    private boolean hasPlayedAnimation = false;                  // Ensures the reveal animation is only played once.

    /**
     * Delay before the scheduled task clears the observer flag, which makes isValidActivation
     * false and ends this goal; 65 ticks is 3.25 seconds at 20 ticks per second.
     */
    private static final int TOTAL_ANIMATION_TICKS = 65;  // Total duration of the "see you" animation.
    private static final int TRANSITION_DURATION_TICKS = 30; // Duration of sound transition during visibility change.

    public DwellerIdleGoal(DwellerEntity dweller) {
        this.dweller = dweller;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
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
    public void m_8056_() {
        this.observerPlayer = null;
        this.hasPlayedAnimation = false;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    /**
     * Determines whether the idle goal should be active.
     */
    private boolean isValidActivation() {
        return dweller.isObserverSpawned();
    }

    @Override
    public void m_8037_() {
        // Runs every tick before the observer checks, including after the reveal has played.
        checkObserverReposition(); // Adjust position if the target player is within range.

        // If an observer has already been assigned and the animation hasn't been played yet.
        if (observerPlayer != null && !hasPlayedAnimation) {
            DwellerAnimationController.playSeeYou(dweller); // Trigger the appearance animation.

            // Transition the sound volume for all players.
            EverSound.transitionVolumeToAll(
                    dweller,
                    ModSounds.TUNGTUNG_DWELLER.get(),
                    1.0F,
                    2.0F,
                    TRANSITION_DURATION_TICKS,
                    false
            );

            // Without this flag, the animation, the sound transition and another scheduled flag
            // clear would repeat every tick until the first clear fires 65 ticks later.
            hasPlayedAnimation = true; // Prevent re-triggering the animation.
            dweller.m_6710_(observerPlayer); // Set the player as a dweller target.

            // After the animation completes, turn off the observer visibility flag.
            EverScheduler.queueServerWork(TOTAL_ANIMATION_TICKS, () -> {
                // Runs from the scheduler, not from this goal, so it fires even if the goal has
                // already stopped.
                dweller.setObserverSpawned(false);
            });

            // From here on the goal does nothing but reposition until the scheduled flag clear
            // ends it.
            return;
        }

        // Animation already played, no further actions required.
        if (observerPlayer != null && hasPlayedAnimation) return;

        // Search for a player looking directly at the dweller.
        for (var basePlayer : dweller.everLevel().m_6907_()) {
            // Only ServerPlayer instances that pass EverPlayerTargeting.isValidTarget can become
            // the observer.
            if (basePlayer instanceof ServerPlayer player && EverPlayerTargeting.isValidTarget(dweller, player)) {

                // The player must be looking at this exact dweller instance within 128.0 blocks.
                Entity lookedAtEntity = ViewInteractionHelper.getEntityLookedAt(player, 128.0);

                // If the dweller is directly within the player's line of sight.
                if (lookedAtEntity == dweller) {
                    observerPlayer = player;
                    // When several players look at once, the first one in the level's player list
                    // wins.
                    break; // One observer is enough to trigger the animation.
                }
            }
        }
    }

    /**
     * Moves the dweller away from its target player when that player is within range.
     */
    private void checkObserverReposition() {
        // Nothing moves unless the current target is a Player.
        if (!(dweller.m_5448_() instanceof Player player)) return;

        // If the target player is within range, reposition the dweller away.
        if (EverPlayerTargeting.isValidRange(dweller, 40.0, true)) {
            Vec3 newPos = PositionHelper.getPosAway(player, 20);

            // getPosAway may return null, in which case the dweller stays where it is.
            if (newPos != null) {
                dweller.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
            }
        }
    }
}
