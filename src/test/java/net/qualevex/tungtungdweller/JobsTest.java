/*
 * Runs the mod end to end on a fresh host level. Each test calls start with a day time, then adds
 * entities or waits for them to spawn, and moves the world on with host.tick or tickUntil. It then
 * asserts on entity state and on HostLog lines counted through logged. Many checks pin exact tick
 * counts, so any change to a tick-driven delay in the mod fails here by one tick. Log checks match
 * substrings, so the wording of the logged lines is part of what is tested.
 */
package net.qualevex.tungtungdweller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.qualevex.tungtungdweller.client.renderer.DwellerRenderer;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;
import net.qualevex.tungtungdweller.common.items.BaseballBatItem;
import net.qualevex.tungtungdweller.common.network.packets.DamageOverlayPacket;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.registry.ModItems;
import net.qualevex.tungtungdweller.common.registry.ModSounds;
import net.qualevex.tungtungdweller.server.appearance.DwellerAnimationController;
import net.qualevex.tungtungdweller.server.data.DwellerTracker;
import net.qualevex.tungtungdweller.server.events.SpawnEventHandler;
import net.sydetix.network.ChannelManager;
import standin.HostLog;
import standin.HostTest;

class JobsTest extends HostTest {
    /**
     * Returns the first entity of that type that m_143280_ gives for an always-true filter, or
     * null while there is none; tickUntil polls this to wait for a natural spawn.
     */
    private <T extends Mob> T find(EntityType<T> type) {
        return host.level.m_143280_(type, e -> true).stream().findFirst().orElse(null);
    }

    @Test
    void loadRegistersSoundsItemsEntitiesAttributesRenderersAndThePacket() {
        // Day time 1000 is the first tick of the daytime spawn window shown in RulesTest. The test
        // checks registry ids, the item class, m_21233_ of 100 and 5000 for the two creatures, and
        // that the renderer map gives a DwellerRenderer.
        start(1000);
        assertEquals("tungtung:dweller", ModEntities.DWELLER.get().m_204041_().m_205785_().m_135782_().toString());
        assertEquals("tungtung:glitch_blink", ModSounds.GLITCH_BLINK.get().m_11660_().toString());
        assertInstanceOf(BaseballBatItem.class, ModItems.BASEBALL_BAT.get());
        assertEquals(100, new DwellerEntity(host.level).m_21233_());
        assertEquals(5000, new SahurEntity(host.level).m_21233_());
        assertInstanceOf(DwellerRenderer.class, EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context())
                .get(ModEntities.DWELLER.get()));
        // There is no assertion here: the test passes as long as sending the packet to the player
        // does not throw.
        ChannelManager.sendToClient(new DamageOverlayPacket(), host.player);
    }

    @Test
    void sahurSpawnsByDayFacingThePlayerThenFadesAndLeaves() {
        start(1000);
        // Waits up to 12000 ticks for the daytime spawn; tickUntil fails the test if no Sahur
        // appears.
        tickUntil(() -> find(ModEntities.SAHUR.get()) != null, 12000);
        SahurEntity sahur = find(ModEntities.SAHUR.get());
        // The spawn must land strictly between 9 and 16 away on the dx/dz plane, and its m_146908_
        // must equal atan2(dz, dx) in degrees minus 90. For example, with the player 10 away along
        // dz only, atan2(10, 0) is 90, so the expected value is 0.
        double dx = host.player.m_20185_() - sahur.m_20185_();
        double dz = host.player.m_20189_() - sahur.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        assertTrue(distance > 9 && distance < 16, "distance " + distance);
        assertEquals(Math.toDegrees(Math.atan2(dz, dx)) - 90, sahur.m_146908_(), 0.01);
        // The spawned Sahur becomes the active entity in the level's DwellerTracker, which is what
        // keeps later spawns out (see the reload test below).
        assertEquals(sahur.m_20148_(), DwellerTracker.get(host.level).getActiveDwellerUUID());
        // The fade is pinned tick by tick. After 49 ticks the Sahur is still fully opaque and the
        // tungtung sound has started once at 0.50. 26 ticks later its transparency is 0.5. 24
        // ticks after that it is still there. One tick more and m_213877_ is true, with the sound
        // stopped once.
        host.tick(49);
        assertEquals(1.0f, sahur.getTransparency());
        assertEquals(1, logged("play tungtung:tungtung volume 0.50"));
        host.tick(26);
        assertEquals(0.5f, sahur.getTransparency(), 0.001);
        host.tick(24);
        assertFalse(sahur.m_213877_());
        host.tick();
        assertTrue(sahur.m_213877_());
        assertEquals(1, logged("stop tungtung:tungtung volume 2.4"));
        // A Sahur added by hand is removed on the first tick after the day time is set to 13000,
        // which is outside the daytime window.
        SahurEntity late = add(new SahurEntity(host.level), 5, 5);
        host.level.m_8615_(13000);
        host.tick();
        assertTrue(late.m_213877_());
    }

    @Test
    void dwellerWaitsAwayFromItsTargetUntilLookedAtThenRevealsAndTargets() {
        // Day time 13000 opens the night window. The player's pitch is set to -90 before the spawn
        // so that the dweller is not in view while it waits.
        start(13000);
        host.player.m_146926_(-90);
        tickUntil(() -> find(ModEntities.DWELLER.get()) != null, 12000);
        DwellerEntity dweller = find(ModEntities.DWELLER.get());
        host.tick();
        // The value is compared with squared bounds and printed through Math.sqrt, so the check is
        // for a distance between 19 and 26.
        double distance = dweller.m_20280_(host.player);
        assertTrue(distance > 19 * 19 && distance < 26 * 26, "distance " + Math.sqrt(distance));
        // No reveal sound has played yet: the dweller stays silent until it is seen.
        assertEquals(0, logged("play tungtung:tungtung_dweller"));
        // The player is moved 50 along the first coordinate and aimed at the dweller. Within two
        // ticks the player becomes its m_5448_ and the reveal sound plays once at volume 1.00.
        host.player.m_6034_(dweller.m_20185_() + 50, 64, dweller.m_20189_());
        aim(host.player, dweller);
        host.tick(2);
        assertSame(host.player, dweller.m_5448_());
        assertEquals(1, logged("play tungtung:tungtung_dweller volume 1.00"));
        host.tick();
        // The animation name reaches the client copy one tick after the reveal, which is why the
        // test ticks once more first.
        assertEquals("see_you", clientCopy(dweller).animationprocedure);
        assertEquals(1, logged("animation see_you started"));
        // The observer flag stays set for 62 more ticks and clears on the next one, which fixes
        // how long the reveal lasts.
        host.tick(62);
        assertTrue(dweller.isObserverSpawned());
        host.tick();
        assertFalse(dweller.isObserverSpawned());
    }

    @Test
    void dwellerChasesBreaksBlocksSwingsAndHurtsNineTicksLaterWithTheOverlay() {
        start(13000);
        // The observer flag is cleared so the dweller acts at once. A two-high wall of stone, ten
        // blocks in all, stands at x 6 from z -2 to 2, between the dweller at x 10.5 and the
        // origin.
        DwellerEntity dweller = add(new DwellerEntity(host.level), 10.5, 0.5);
        dweller.setObserverSpawned(false);
        for (int z = -2; z <= 2; z++) {
            host.level.m_7731_(new BlockPos(6, 64, z), Blocks.f_50069_.m_49966_(), 3);
            host.level.m_7731_(new BlockPos(6, 65, z), Blocks.f_50069_.m_49966_(), 3);
        }
        // Waits for the first swing. By then the persecution sound has started once and six wall
        // blocks have been destroyed. The substring "at 6 6" matches x 6 at both height 64 and
        // height 65.
        tickUntil(() -> logged("swing tungtung:dweller") > 0, 100);
        assertEquals(1, logged("play tungtung:persecution"));
        assertEquals(6, logged("destroyed minecraft:stone at 6 6"));
        // Health is still 20 seven ticks after the tick that logged the swing. It drops to 18 on
        // the eighth, when the red ring overlay is also logged.
        host.tick(7);
        assertEquals(20, host.player.m_21223_());
        host.tick();
        assertEquals(18, host.player.m_21223_());
        assertEquals(1, logged("red_ring_overlay.png"));
        // Switching the player to creative ends the chase, and the persecution sound stops on the
        // next tick.
        host.player.m_143403_(GameType.CREATIVE);
        host.tick();
        assertEquals(1, logged("stop tungtung:persecution"));
    }

    @Test
    void onlyABatHurtsTheDwellerOtherHitsMayLaughAndDeathPlaysDead() {
        start(13000);
        host.player.m_146926_(-90);
        DwellerEntity dweller = add(new DwellerEntity(host.level), 5, 5);
        // A hit with no bat held must make m_6469_ return false every time and leave health at
        // 100. The loop keeps hitting until a laugh happens, giving up after 200 tries.
        DamageSource hit = DamageSource.m_19344_(host.player);
        for (int i = 0; i < 200 && !dweller.isLaughing(); i++) {
            assertFalse(dweller.m_6469_(hit, 10));
        }
        assertEquals(100, dweller.m_21223_());
        assertEquals(1, logged("sound tungtung:laughter"));
        // The laughter sound is logged exactly once, and more than one witch death sound comes
        // from the refused hits.
        assertTrue(logged("sound minecraft:entity.witch.death") > 1);
        host.tick(2);
        assertEquals(1, logged("animation hurt started"));
        // A bat in the off hand is enough for the same hit of 10 to land, leaving 90.
        host.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.BASEBALL_BAT.get()));
        assertTrue(dweller.m_6469_(hit, 10));
        assertEquals(90, dweller.m_21223_());
        host.player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        // A spiked bat in the main hand also counts. 90 more damage brings health from 90 to 0,
        // and the dead sound and animation follow within two ticks.
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SPIKED_BASEBALL_BAT.get()));
        assertTrue(dweller.m_6469_(hit, 90));
        host.tick(2);
        assertEquals(1, logged("sound tungtung:dead"));
        assertEquals(1, logged("animation dead started"));
        // The body stays for 67 more ticks, is removed on the 68th, and drops experience once.
        host.tick(67);
        assertFalse(dweller.m_213877_());
        host.tick();
        assertTrue(dweller.m_213877_());
        assertEquals(1, logged("experience dropped by tungtung:dweller"));
    }

    @Test
    void dwellerLeavesAfterItsLifetimeOrOnPeacefulAndClearsTheTracker() {
        start(13000);
        host.player.m_146926_(-90);
        DwellerEntity dweller = add(new DwellerEntity(host.level), 5, 5);
        DwellerTracker tracker = DwellerTracker.get(host.level);
        // Registering the UUID lets the test see the tracker cleared when the lifetime ends. The
        // dweller is still present after 1199 ticks and gone at tick 1200.
        tracker.registerEntity(dweller.m_20148_());
        host.tick(1199);
        assertFalse(dweller.m_213877_());
        host.tick();
        assertTrue(dweller.m_213877_());
        assertFalse(tracker.hasActiveDweller());
        DwellerEntity second = add(new DwellerEntity(host.level), 5, 5);
        // A second dweller is removed on the first tick after the difficulty is set to PEACEFUL.
        host.level.setDifficulty(net.minecraft.world.Difficulty.PEACEFUL);
        host.tick();
        assertTrue(second.m_213877_());
    }

    @Test
    void trackerKeepsTheActiveEntityAcrossAReloadAndBlocksNewSpawns() {
        start(1000);
        DwellerEntity dweller = add(new DwellerEntity(host.level), 5, 5);
        DwellerTracker before = DwellerTracker.get(host.level);
        before.registerEntity(dweller.m_20148_());
        // After reloadData, DwellerTracker.get gives a new object. assertNotSame shows that a
        // reload happened, and the equal UUID shows the active entity was saved and read back.
        host.level.reloadData();
        DwellerTracker after = DwellerTracker.get(host.level);
        assertNotSame(before, after);
        assertEquals(dweller.m_20148_(), after.getActiveDwellerUUID());
        // While an entity is tracked, trySpawnEntity adds no Sahur, even with 1.0 passed.
        SpawnEventHandler.trySpawnEntity(host.level, true, 1.0, ModEntities.SAHUR);
        assertEquals(0, logged("added tungtung:sahur"));
    }

    @Test
    void anvilMakesASpikedBatKeepingTheBatsDamage() {
        start(1000);
        ItemStack bat = new ItemStack(ModItems.BASEBALL_BAT.get());
        // A bat with damage 40 plus eight nails gives a spiked bat that keeps damage 40. The cost
        // is 5 and all eight nails are used; RulesTest shows that seven give nothing.
        bat.m_41721_(40);
        AnvilUpdateEvent event = new AnvilUpdateEvent(bat, new ItemStack(ModItems.NAIL.get(), 8), "", 0, host.player);
        MinecraftForge.EVENT_BUS.post(event);
        assertSame(ModItems.SPIKED_BASEBALL_BAT.get(), event.getOutput().m_41720_());
        assertEquals(40, event.getOutput().m_41773_());
        assertEquals(5, event.getCost());
        assertEquals(8, event.getMaterialCost());
    }

    @Test
    void ambientSoundPlaysWithinTwentyBlocksOfAPlayer() {
        start(1000);
        tickUntil(() -> logged("sound tungtung:ambient") > 0, 20000);
        // Takes the first ambient line and splits it on spaces. words[3] and words[5] must parse
        // as integers no more than 21 from zero.
        String[] words = HostLog.lines().stream().filter(l -> l.startsWith("sound tungtung:ambient")).findFirst()
                .orElseThrow().split(" ");
        assertTrue(Math.abs(Integer.parseInt(words[3])) <= 21 && Math.abs(Integer.parseInt(words[5])) <= 21);
    }

    @Test
    void blinkPlaysItsSoundAndCoversTheScreenForTwentyFrames() {
        start(1000);
        tickUntil(() -> logged("play tungtung:glitch_blink") > 0, 30000);
        // Clears already in the log are counted first, so the check is relative. No new clear
        // appears for 19 ticks and one appears on the 20th, when RenderSystem.endFrame sees a
        // frame with no draws after one that drew.
        long clears = logged("gui clear");
        assertEquals(1, logged("blink_overlay_0.png"));
        host.tick(19);
        assertEquals(clears, logged("gui clear"));
        host.tick();
        assertEquals(clears + 1, logged("gui clear"));
    }

    @Test
    void damagePacketShowsTheRedRingMoreOpaqueAtLowHealth() {
        start(1000);
        ChannelManager.sendToClient(new DamageOverlayPacket(), host.player);
        host.tick();
        // At full health the ring has alpha 0.80. After m_21153_ with 5 it has alpha 1.00, so
        // lower health gives a more opaque ring.
        assertEquals(1, logged("red_ring_overlay.png colour 1.00 0.00 0.00 0.80"));
        host.player.m_21153_(5);
        ChannelManager.sendToClient(new DamageOverlayPacket(), host.player);
        host.tick();
        assertEquals(1, logged("red_ring_overlay.png colour 1.00 0.00 0.00 1.00"));
    }

    @Test
    void creaturesRenderTranslucentAndTheDwellerAnimatesMovementAndProcedures() {
        start(1000);
        // LayerTest shows that a spectator is not a valid target, so the dweller moves only when
        // the test moves it.
        host.player.m_143403_(GameType.SPECTATOR);
        SahurEntity sahur = add(new SahurEntity(host.level), -5, 5);
        DwellerEntity dweller = add(new DwellerEntity(host.level), 5, 5);
        host.tick();
        // Log lines include the entity's toString, which ties each check to that one entity.
        assertEquals(1, logged(dweller + " model tungtung:geo/dweller.geo.json texture tungtung:textures/entities/dweller.png"));
        assertEquals(1, logged("animation idle started on " + dweller));
        sahur.setTransparency(0.5f);
        // Moving the dweller 3 along x between ticks switches it from idle to run. The Sahur, now
        // at transparency 0.5, renders with the translucent type and alpha 0.5.
        dweller.m_6034_(8, 64, 5);
        host.tick();
        assertEquals(1, logged(sahur + " model tungtung:geo/sahur.geo.json texture tungtung:textures/entities/sahur.png "
                + "type entity_translucent[tungtung:textures/entities/sahur.png] alpha 0.5"));
        assertEquals(1, logged("animation run started on " + dweller));
        // playAttack reaches the client copy after two ticks, and the procedure falls back to
        // "empty" 20 ticks later.
        DwellerAnimationController.playAttack(dweller);
        host.tick(2);
        assertEquals(1, logged("animation attack started on " + dweller));
        assertEquals("attack", clientCopy(dweller).animationprocedure);
        host.tick(20);
        assertEquals("empty", clientCopy(dweller).animationprocedure);
        // With 0 set through m_21153_, the death rotation logged within two ticks is 0.0.
        dweller.m_21153_(0);
        host.tick(2);
        assertTrue(logged("death rotation 0.0") > 0);
    }

    @Test
    void inWaterTheDwellerSwimsWithItsOwnTravelAndHeadsOut() {
        start(1000);
        host.player.m_143403_(GameType.SPECTATOR);
        // Fills a 7 by 7 square of water at height 64 centred on x 20, z 0, and places the dweller
        // at its centre with the observer flag cleared.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                host.level.m_7731_(new BlockPos(20 + x, 64, z), Blocks.f_49990_.m_49966_(), 3);
            }
        }
        DwellerEntity dweller = add(new DwellerEntity(host.level), 20.5, 0.5);
        dweller.setObserverSpawned(false);
        host.tick();
        // m_21439_ for WATER must read 0. After that the swim animation starts, and the dweller
        // must be out of the water within 40 ticks.
        assertEquals(0, dweller.m_21439_(BlockPathTypes.WATER));
        assertEquals(1, logged("animation swim started on " + dweller));
        tickUntil(() -> !dweller.m_20069_(), 40);
    }
}
