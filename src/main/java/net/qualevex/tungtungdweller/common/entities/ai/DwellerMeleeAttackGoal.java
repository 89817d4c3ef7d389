package net.qualevex.tungtungdweller.common.entities.ai;

import net.sydetix.concurrent.EverScheduler;
import net.sydetix.world.level.EverPlayerTargeting;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.server.appearance.DwellerAnimationController;

/**
 * The {@code DwellerMeleeAttackGoal} controls the melee attack behavior of the {@link DwellerEntity}
 * when it is in close proximity to a player, without being in "observer" or "laughing" states.
 */
public class DwellerMeleeAttackGoal extends Goal {

    private final DwellerEntity dweller;        // The entity this goal applies to
    private int attackCooldown;                 // Cooldown between consecutive melee attacks
    /**
     * Set when an attack starts and cleared 14 ticks later (9 + 5) by the scheduled work, which
     * blocks any new attack in between.
     */
    private boolean attacked = false;           // Tracks whether the attack animation/action is queued

    /**
     * Initializes the goal with the associated {@link DwellerEntity}.
     */
    public DwellerMeleeAttackGoal(DwellerEntity dweller) {
        this.dweller = dweller;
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
        attackCooldown = 0;
        attacked = false;
    }

    @Override
    public void m_8037_() {
        // Counts down before the target check, so the cooldown keeps running even without a Player
        // target.
        if (attackCooldown > 0) {
            attackCooldown--;
        }

        if (!(dweller.m_5448_() instanceof Player player)) return;

        if (isValidActivation() && attackCooldown <= 0 && !attacked) {
            DwellerAnimationController.playAttack(dweller); // Trigger attack animation
            dweller.m_6674_(InteractionHand.MAIN_HAND); // Swing main hand

            attacked = true;

            // Delay the actual damage application: 9 ticks
            EverScheduler.queueServerWork(9, () -> {
                // Hits the player captured when the attack started only if it is still the valid
                // target in range of the living dweller.
                if (dweller.m_6084_() && isValidActivation() && dweller.m_5448_() == player) {
                    dweller.m_7327_(player); // Apply damage
                }
                EverScheduler.queueServerWork(5, () -> { // Delay
                    attacked = false;
                    // The cooldown only starts after the 14-tick delay, so a new attack starts at
                    // most about every 24 ticks (9 + 5 + 10).
                    attackCooldown = 10; // Set cooldown
                });
            });
        }
    }

    /**
     * Determines if this goal can be activated.
     * Ensures this goal does not activate while the dweller is in a special state,
     * such as being observed or laughing, or when the player is not nearby.
     */
    private boolean isValidActivation() {
        // 3.0 is the range passed to the target check, so the goal drops out as soon as the player
        // moves further away.
        return !dweller.isObserverSpawned() &&
                !dweller.isLaughing() &&
                EverPlayerTargeting.isValidTarget(dweller, 3.0);
    }
}
