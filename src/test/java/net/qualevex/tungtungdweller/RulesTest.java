/*
 * Checks rule edges directly rather than by waiting: the spawn time windows, the anvil recipes and
 * their costs, the presence check that makes DwellerTracker agree with the loaded entities, and
 * the laugh cool-down. Each test starts from a fresh host through start.
 */
package net.qualevex.tungtungdweller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.registry.ModItems;
import net.qualevex.tungtungdweller.server.data.DwellerTracker;
import net.qualevex.tungtungdweller.server.events.SpawnEventHandler;
import standin.HostTest;

class RulesTest extends HostTest {
    /**
     * Sets each day time in turn on the same level and records isTimeToSpawn, so a single
     * assertion can compare the whole list.
     */
    private List<Boolean> spawnTimes(boolean day, long... times) {
        return Arrays.stream(times).mapToObj(time -> {
            host.level.m_8615_(time);
            return SpawnEventHandler.isTimeToSpawn(host.level, day);
        }).toList();
    }

    @Test
    void spawnTimesHaveSharpEdgesAndRepeatEachDay() {
        start(0);
        // The day window runs from 1000 to 10999 inclusive and the night window from 13000 to
        // 22999. 25000 and 37000 are 1000 and 13000 plus 24000, so the windows repeat every 24000
        // ticks.
        assertEquals(List.of(false, true, true, false, true), spawnTimes(true, 999, 1000, 10999, 11000, 25000));
        assertEquals(List.of(false, true, true, false, true), spawnTimes(false, 12999, 13000, 22999, 23000, 37000));
    }

    private AnvilUpdateEvent anvil(ItemStack left, ItemStack right) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, "", 0, host.player);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Returns a stack of the item with its damage set through m_41721_.
     */
    private static ItemStack worn(Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.m_41721_(damage);
        return stack;
    }

    @Test
    void anvilCombinesAndRepairsBatsAndLeavesOtherPairsAlone() {
        start(1000);
        Item bat = ModItems.BASEBALL_BAT.get();
        Item spiked = ModItems.SPIKED_BASEBALL_BAT.get();
        int batMax = new ItemStack(bat).m_41776_();
        int spikedMax = new ItemStack(spiked).m_41776_();
        // Two bats combine so the worn one regains half the maximum. For example, with a maximum
        // of 100, damage 99 becomes 99 - 50 = 49, at cost 3. Two spiked bats come out fully
        // repaired at 0.
        AnvilUpdateEvent combined = anvil(worn(bat, batMax - 1), worn(bat, 0));
        assertEquals(batMax - 1 - batMax / 2, combined.getOutput().m_41773_());
        assertEquals(3, combined.getCost());
        assertEquals(0, anvil(worn(spiked, 10), worn(spiked, 0)).getOutput().m_41773_());
        // One Items.f_42398_ repairs a quarter of the maximum, rounded down by the int cast: with
        // 100, 99 becomes 99 - 25 = 74. The cost is 2.
        AnvilUpdateEvent stick = anvil(worn(bat, batMax - 1), new ItemStack(Items.f_42398_));
        assertEquals(batMax - 1 - (int) (batMax * 0.25f), stick.getOutput().m_41773_());
        assertEquals(2, stick.getCost());
        // A new item bound into ItemTags.f_13182_ repairs a spiked bat by a quarter of its
        // maximum, at cost 3.
        Item log = new Item(new Item.Properties());
        ItemTags.f_13182_.bind(log);
        AnvilUpdateEvent logged = anvil(worn(spiked, spikedMax - 1), new ItemStack(log));
        assertEquals(spikedMax - 1 - (int) (spikedMax * 0.25f), logged.getOutput().m_41773_());
        assertEquals(3, logged.getCost());
        // Pairs with no recipe give an empty output: seven nails, a bat with a spiked bat, and a
        // spiked bat with the item that repairs a plain bat.
        assertTrue(anvil(worn(bat, 0), new ItemStack(ModItems.NAIL.get(), 7)).getOutput().m_41619_());
        assertTrue(anvil(worn(bat, 0), new ItemStack(spiked)).getOutput().m_41619_());
        assertTrue(anvil(worn(spiked, 0), new ItemStack(Items.f_42398_)).getOutput().m_41619_());
    }

    @Test
    void presenceCheckRegistersAnUntrackedOneAndRemovesExtrasAndUnloadedOnes() {
        start(13000);
        // Two dwellers are near and one is 500 away, and the tracker holds a random UUID that
        // matches none of them. isEntityPresent must adopt the first one, record its UUID, and
        // remove both the extra one and the far one.
        DwellerEntity first = add(new DwellerEntity(host.level), 5, 5);
        DwellerEntity extra = add(new DwellerEntity(host.level), 6, 6);
        DwellerEntity far = add(new DwellerEntity(host.level), 500, 0);
        DwellerTracker tracker = DwellerTracker.get(host.level);
        tracker.registerEntity(UUID.randomUUID());
        assertTrue(SpawnEventHandler.isEntityPresent(host.level, ModEntities.DWELLER.get()));
        assertEquals(first.m_20148_(), tracker.getActiveDwellerUUID());
        assertFalse(first.m_213877_());
        assertTrue(extra.m_213877_() && far.m_213877_());
        host.tick();
        // Removing the tracked dweller through m_146870_ clears the tracker at once, and after one
        // more tick no dweller is found.
        first.m_146870_();
        assertFalse(tracker.hasActiveDweller());
        host.tick();
        assertFalse(SpawnEventHandler.isEntityPresent(host.level, ModEntities.DWELLER.get()));
    }

    @Test
    void aLaughBlocksAnotherUntilFortyTicksHavePassed() {
        start(13000);
        host.player.m_146926_(-90);
        DwellerEntity dweller = add(new DwellerEntity(host.level), 5, 5);
        DamageSource hit = DamageSource.m_19344_(host.player);
        // Hits of 1 go on until a laugh, then 200 more land while it lasts, and only one laughter
        // sound is logged. The laugh holds for 39 ticks and ends on the 40th, after which a new
        // laugh logs a second sound.
        for (int i = 0; i < 200 && !dweller.isLaughing(); i++) {
            dweller.m_6469_(hit, 1);
        }
        for (int i = 0; i < 200; i++) {
            dweller.m_6469_(hit, 1);
        }
        assertEquals(1, logged("sound tungtung:laughter"));
        host.tick(39);
        assertTrue(dweller.isLaughing());
        host.tick();
        assertFalse(dweller.isLaughing());
        for (int i = 0; i < 200 && !dweller.isLaughing(); i++) {
            dweller.m_6469_(hit, 1);
        }
        assertEquals(2, logged("sound tungtung:laughter"));
    }
}
