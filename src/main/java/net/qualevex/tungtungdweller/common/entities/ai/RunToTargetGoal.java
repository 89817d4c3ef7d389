/*
 * Chase behaviour for the Dweller. It starts and continues only while the shared activation check
 * holds, and it announces the chase with a server-wide sound when it starts. On every tick it
 * looks at the player and repaths toward them. Whenever navigation reports its path done, it first
 * destroys the solid blocks around the Dweller, choosing the box's height from whether the player
 * is above, below or level.
 */
package net.qualevex.tungtungdweller.common.entities.ai;

import java.util.EnumSet;

import net.sydetix.server.sounds.EverSound;
import net.sydetix.world.level.EverPlayerTargeting;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.registry.ModSounds;
import net.qualevex.tungtungdweller.server.appearance.DwellerAnimationController;

/**
 * {@code RunToTargetGoal} defines the behavior of the {@link DwellerEntity}
 * when actively pursuing a player and aggressively breaking blocks
 * to clear a path if needed.
 *
 * <p>This goal is triggered when the Dweller:</p>
 * <ul>
 *   <li>Is <strong>not</strong> under observer influence</li>
 *   <li>Is <strong>not</strong> laughing</li>
 *   <li>Has a server player as target</li>
 * </ul>
 *
 * <p>When active, the Dweller:</p>
 * <ul>
 *   <li>Plays persecution sounds</li>
 *   <li>Moves toward the player</li>
 *   <li>Breaks blocking terrain in a 3x3 area, 5 blocks high</li>
 * </ul>
 */
public class RunToTargetGoal extends Goal {

    /**
     * The goal's owner, fixed at construction. It is read for target, position, navigation and
     * level on every call.
     */
    private final DwellerEntity dweller;

    public RunToTargetGoal(DwellerEntity dweller) {
        this.dweller = dweller;
        // Uses the same flags as DwellerIdleGoal. The two goals also exclude each other through
        // isObserverSpawned.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Start only if the dweller is not being observed or laughing and has a valid target
        return isValidActivation();
    }

    @Override
    public boolean m_8045_() {
        // Continue only if the dweller is not being observed or laughing and still has a valid target
        return isValidActivation();
    }

    /**
     * Runs once per activation. EverSound sends the persecution sound to every connected player at
     * full volume, unlooped, positioned on the Dweller.
     */
    @Override
    public void m_8056_() {
        EverSound.playToAll(dweller, ModSounds.PERSECUTION.get());
    }

    @Override
    public void m_8041_() {
        // stopAll is given no sound or entity, so it is not limited to the persecution sound
        // started in m_8056_.
        EverSound.stopAll();
    }

    @Override
    public void m_8037_() {
        // Skips movement while this check fails. The goal stays active anyway, because
        // isValidActivation does not use this check.
        if (!EverPlayerTargeting.isValidTarget(dweller, 0.5, true))return;
        move();
    }

    /**
     * The start and continue checks share this test. The goal therefore ends on the tick the
     * Dweller becomes observed or laughing, or its target is no longer a ServerPlayer, including a
     * null target.
     */
    private boolean isValidActivation() {
        return !dweller.isObserverSpawned() && !dweller.isLaughing() && dweller.m_5448_() instanceof ServerPlayer;
    }

    /**
     * Handles movement logic toward the player and breaks surrounding blocks
     * when the navigation has finished.
     */
    private void move() {
        // Binds the target as a Player for the look and path calls below. If it is not a Player,
        // the whole tick is skipped.
        if (!(dweller.m_5448_() instanceof Player player)) return;

        // Break blocks when the navigation has no path left to follow
        if (dweller.m_21573_().m_26571_()) {
            // Blocks are broken only on ticks where m_26571_ is true. A new path to the player is
            // then requested in the same tick.
            breakBlocks();
        }

        // Turns the head toward the player with 30 degree limits on both yaw and pitch per call.
        dweller.m_21563_().m_24960_(player, 30.0F, 30.0F);
        // A new path is requested every tick at speed modifier 1.0, so the route follows a moving
        // player. Breaking happens only on ticks where the previous path had already ended.
        dweller.m_21573_().m_5624_(player, 1.0);
    }

    /**
     * Breaks blocks in a 3x3 area, 5 blocks high, starting from the dweller's position,
     * adjusted for player height levels. Air and water are skipped.
     */
    private void breakBlocks() {
        // Destruction uses the Dweller's own level, so every break happens on the side that runs
        // this goal.
        Level level = dweller.everLevel();
        BlockPos entityPos = dweller.m_20183_();

        // Always -1, 0 or 1.
        byte heightOffset = heightToPlayer();

        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // An offset of 1 covers dweller Y+1 to Y+5; an offset of -1 covers Y-1 to Y+3.
                for (int y = heightOffset; y < 5 + heightOffset; y++) {
                    // Each position is an integer offset from the block the Dweller stands in. x
                    // and z run from -1 to 1 around that column.
                    BlockPos checkPos = entityPos.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(checkPos);

                    // Only the water block itself is exempt. A waterlogged block or any other
                    // fluid block passes this test and is destroyed.
                    if (!state.m_60795_() && !state.m_60734_().equals(Blocks.f_49990_)) {
                        // The true argument makes the destroyed block drop its items, as if mined.
                        level.m_46961_(checkPos, true);
                        // Plays once per broken block, so one call can trigger it up to 45 times
                        // (3 x 3 x 5).
                        DwellerAnimationController.playAttack(dweller);
                    }
                }
            }
        }
    }

    /**
     * Returns a vertical offset based on relative player height.
     *
     * @return 1 if the player is above the dweller, -1 if below, 0 if level.
     */
    private byte heightToPlayer() {
        // With no Player target the offset is 0, and the box covers Y to Y+4.
        if (dweller.m_5448_() instanceof Player player) {
            // Both Y values are floored, so a player standing on the same block level counts as
            // level even at a different fractional height.
            int mobY = (int) Math.floor(dweller.m_20186_());
            int playerY = (int) Math.floor(player.m_20186_());

            if (playerY > mobY) {
                return 1;
            } else if (playerY < mobY) {
                return -1;
            }
        }
        return 0;
    }
}
