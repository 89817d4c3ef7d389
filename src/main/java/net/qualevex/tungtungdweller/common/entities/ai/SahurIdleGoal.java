package net.qualevex.tungtungdweller.common.entities.ai;

import net.sydetix.server.sounds.EverSound;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;
import net.qualevex.tungtungdweller.common.registry.ModSounds;

/**
 * {@code SahurIdleGoal} controls the idle behavior of the {@link SahurEntity}
 * after spawning. It plays a sound with a volume transition and automatically removes the
 * entity once its timer expires.
 *
 * <p>This goal is always active, ensuring the entity exists for a fixed number of ticks.</p>
 *
 * <ul>
 *     <li>Plays a sound with a volume transition.</li>
 *     <li>Updates transparency starting halfway through the lifespan.</li>
 *     <li>Despawns the entity when the timer completes.</li>
 * </ul>
 */
public class SahurIdleGoal extends Goal {

    private final SahurEntity sahur;                   // The Sahur entity this goal controls.
    private int tickCounter = 0;                       // Keeps track of the entity's lifetime.
    private static final int TOTAL_LIFETIME_TICKS = 100; // Total duration before despawn.

    public SahurIdleGoal(SahurEntity sahur) {
        this.sahur = sahur;
    }

    /**
     * Always returns true — this goal is active from spawn until cleanup.
     */
    @Override
    public boolean m_8036_() {
        return true;
    }

    /**
     * Continues indefinitely — despawn is manually managed in {@link #m_8037_()}.
     */
    @Override
    public boolean m_8045_() {
        return true;
    }

    /**
     * Triggered once when the goal starts.
     * Resets the timer and starts the sound.
     */
    @Override
    public void m_8056_() {
        // Resetting here restarts the 100-tick lifetime if the goal starts again.
        this.tickCounter = 0;
        // Transition the sound volume over the entity's lifetime
        EverSound.transitionVolumeToAll(
                sahur,
                ModSounds.TUNGTUNG.get(),
                0.5F,
                2.5F,
                TOTAL_LIFETIME_TICKS,
                false);
    }

    /**
     * Requests that this goal is ticked every game tick.
     */
    @Override
    public boolean m_183429_() {
        return true;
    }

    /**
     * Called every tick to update entity transparency and eventually despawn.
     */
    @Override
    public void m_8037_() {
        tickCounter++;

        // Fading starts at tick 50: remaining / 50 goes from 1.0 at tick 50 to 0.0 at tick 100,
        // for example 0.5 at tick 75.
        if (tickCounter >= 50) {
            float remaining = TOTAL_LIFETIME_TICKS - tickCounter;
            // Math.max keeps the value at 0 or above even if tickCounter passes 100.
            sahur.setTransparency(Math.max(0f, remaining / 50f));
        }

        if (tickCounter >= TOTAL_LIFETIME_TICKS) {
            // m_8045_ always returns true, so this removal is the only thing that ends the goal.
            sahur.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }
}
