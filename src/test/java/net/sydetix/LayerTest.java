/*
 * Checks the net.sydetix helper layer and two mod helpers against the host. It covers player
 * targeting, the server work queue, sound volume transitions, item checks, axis rotation, path
 * types, bone names, client lookups, item properties, navigation status and the view check. Edge
 * cases are asserted too: null and empty stacks, players in other modes or levels, and a dead
 * player.
 */
package net.sydetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.registry.ModSounds;
import net.qualevex.tungtungdweller.common.utils.PositionHelper;
import net.qualevex.tungtungdweller.common.utils.ViewInteractionHelper;
import net.sydetix.concurrent.EverScheduler;
import net.sydetix.geckolib.EverGeoBone;
import net.sydetix.math.EverAxis;
import net.sydetix.server.sounds.EverSound;
import net.sydetix.world.item.EverItem;
import net.sydetix.world.item.EverItemCheck;
import net.sydetix.world.level.EverLevel;
import net.sydetix.world.level.EverPlayerTargeting;
import net.sydetix.world.level.pathfinder.EverPathEvaluator;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import standin.HostTest;

class LayerTest extends HostTest {
    @Test
    void targetingAcceptsOnlyLivingSurvivalPlayersOfTheMobsLevelWithinRange() {
        start(1000);
        // With the mob at x 10.5, range 11 accepts the player and range 9 rejects it. Passing true
        // as the last argument accepts the player even at 9.
        DwellerEntity mob = add(new DwellerEntity(host.level), 10.5, 0.5);
        ServerPlayer player = host.player;
        assertTrue(EverPlayerTargeting.isValidTarget(mob, player, 11, false));
        assertFalse(EverPlayerTargeting.isValidTarget(mob, player, 9, false));
        assertTrue(EverPlayerTargeting.isValidTarget(mob, player, 9, true));
        // Once the player is the mob's m_6710_ target, the two-argument form accepts it at 11, but
        // isValidRange with 9 and false still fails.
        mob.m_6710_(player);
        assertTrue(EverPlayerTargeting.isValidTarget(mob, 11));
        assertFalse(EverPlayerTargeting.isValidRange(mob, 9, false));
        // A second player at x 8.5, two closer to the mob, is the one findValidTarget picks within
        // 20. Range 1 with true finds nobody.
        ServerPlayer near = new ServerPlayer(host.level);
        near.m_6034_(8.5, 64, 0.5);
        host.level.addPlayer(near);
        assertSame(near, EverPlayerTargeting.findValidTarget(mob, 20, false));
        assertNull(EverPlayerTargeting.findValidTarget(mob, 1, true));
        // A creative player is skipped, so the first player is picked instead. A spectator fails
        // isValidTarget.
        near.m_143403_(GameType.CREATIVE);
        assertSame(player, EverPlayerTargeting.findValidTarget(mob, 20, false));
        near.m_143403_(GameType.SPECTATOR);
        assertFalse(EverPlayerTargeting.isValidTarget(mob, near));
        // A mob in another server's level rejects the player. After the player's health is set to
        // 0 the range check fails, and findValidTarget for the level then gives null.
        assertFalse(EverPlayerTargeting.isValidTarget(new DwellerEntity(new MinecraftServer(1).m_129783_()), player));
        player.m_21153_(0);
        assertFalse(EverPlayerTargeting.isValidRange(mob, 11, true));
        assertNull(EverPlayerTargeting.findValidTarget(host.level));
    }

    @Test
    void scheduledWorkRunsAfterExactlyThatManyServerTicks() {
        start(1000);
        AtomicInteger runs = new AtomicInteger();
        // Work queued with 3 runs on the third tick after queueing and not before. It runs only
        // once: three more ticks leave the count at 1.
        EverScheduler.queueServerWork(3, runs::incrementAndGet);
        host.tick(2);
        assertEquals(0, runs.get());
        host.tick();
        assertEquals(1, runs.get());
        host.tick(3);
        assertEquals(1, runs.get());
    }

    @Test
    void soundTransitionMovesTheVolumeAtTheEntityAndStopAllStopsIt() {
        start(1000);
        // The ramp from 0.5 to 2.5 over 10 ticks is stopped after 5, and the stop is logged at
        // 1.50, which is 0.5 + 2.0 * 5 / 10.
        EverSound.transitionVolumeToAll(host.player, ModSounds.AMBIENT.get(), 0.5f, 2.5f, 10, false);
        host.tick(5);
        EverSound.stopAll();
        host.tick();
        assertEquals(1, logged("play tungtung:ambient volume 0.50"));
        assertEquals(1, logged("stop tungtung:ambient volume 1.50"));
    }

    @Test
    void helperCallsThatTheModDoesNotMakeWorkForTheirCallers() {
        start(1000);
        // isEdible and isSeed reject other items; isEdible also rejects the empty stack and isSeed
        // also rejects null.
        assertTrue(EverItemCheck.isEdible(new ItemStack(Items.f_42410_)));
        assertFalse(EverItemCheck.isEdible(new ItemStack(Items.f_42398_)) || EverItemCheck.isEdible(ItemStack.f_41583_));
        assertTrue(EverItemCheck.isSeed(new ItemStack(Items.f_42733_)));
        assertFalse(EverItemCheck.isSeed(new ItemStack(Items.f_42398_)) || EverItemCheck.isSeed(null));
        // Quaternion equality is exact on all four floats, so the helper must produce exactly the
        // same rotation about f_122225_.
        assertEquals(new Quaternion(Vector3f.f_122225_, 90, true), EverAxis.YP.rotationDegrees(90));
        DwellerEntity mob = add(new DwellerEntity(host.level), 5.5, 5.5);
        // getStaticType reads WALKABLE at the mob's own block and WATER at the neighbouring block
        // once water is placed there.
        assertEquals(BlockPathTypes.WALKABLE, EverPathEvaluator.getStaticType(mob, new BlockPos(5, 64, 5)));
        host.level.m_7731_(new BlockPos(5, 64, 6), Blocks.f_49990_.m_49966_(), 3);
        assertEquals(BlockPathTypes.WATER, EverPathEvaluator.getStaticType(mob, new BlockPos(5, 64, 6)));
        // EverGeoBone returns the wrapped bone's name, and an empty string when it wraps null.
        GeoBone bone = new GeoBone();
        bone.name = "head";
        assertEquals("head", new EverGeoBone(bone).getName());
        assertEquals("", new EverGeoBone(null).getName());
        // The client copy exists after one tick. asClient gives null for the server mob and the
        // client's f_91073_ for its copy.
        host.tick();
        assertNull(EverLevel.asClient(mob));
        assertSame(host.client.f_91073_, EverLevel.asClient(clientCopy(mob)));
        // m_41503_ returns the same Properties so calls can chain, and the 30 set there is what
        // m_41776_ reads on a stack of the built item.
        EverItem.Properties properties = new EverItem.Properties();
        assertSame(properties, properties.m_41503_(30));
        assertEquals(30, new ItemStack(properties.get()).m_41776_());
        // checkNavigationStatus gives 1 when the target is the mob's own block. It gives -1 for a
        // far target before any path is started, and 0 once m_26519_ has started one.
        assertEquals(1, PositionHelper.checkNavigationStatus(mob, mob.m_20183_(), 1.0));
        assertEquals(-1, PositionHelper.checkNavigationStatus(mob, new BlockPos(40, 64, 5), 1.0));
        mob.m_21573_().m_26519_(40, 64, 5, 1.0);
        assertEquals(0, PositionHelper.checkNavigationStatus(mob, new BlockPos(40, 64, 5), 1.0));
        // The mob moves from x 5.5 to 15.5 as i goes from 0 to 10, then stays at 15.5. The status
        // is 0 through i 20 and -1 at i 21, which is the eleventh call in a row at the same place.
        for (int i = 0; i < 22; i++) {
            mob.m_6034_(Math.min(i, 10) + 5.5, 64, 5.5);
            assertEquals(i < 21 ? 0 : -1, PositionHelper.checkNavigationStatus(mob, new BlockPos(40, 64, 5), 1.0));
        }
        // After aim the mob counts as in front at 0.9. Turning the player's yaw by 180 makes the
        // check fail.
        aim(host.player, mob);
        assertTrue(ViewInteractionHelper.isRoughlyInFront(host.player, mob, 0.9, 0));
        host.player.m_146922_(host.player.m_146908_() + 180);
        assertFalse(ViewInteractionHelper.isRoughlyInFront(host.player, mob, 0.9, 0));
    }
}
