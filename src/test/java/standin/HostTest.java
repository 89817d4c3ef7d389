/*
 * Base for the host-driven tests. start calls SimpleChannel.receiveAll, clears HostLog and builds
 * a new Host at the given day time. The helpers then tick it, count log lines, add entities at
 * height 64, look up client copies by id and aim a player. Every helper uses host, so start must
 * run first in each test.
 */
package standin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Starts the mod through the stand-in loader on a fresh level, as the launcher does.
 */
public abstract class HostTest {
    protected Host host;

    protected Host start(long dayTime) {
        SimpleChannel.receiveAll();
        HostLog.clear();
        host = new Host(dayTime, 5);
        return host;
    }

    /**
     * Counts lines that contain part anywhere, so a short substring can match more lines than
     * intended.
     */
    protected static long logged(String part) {
        return HostLog.lines().stream().filter(line -> line.contains(part)).count();
    }

    /**
     * done is checked before each tick, so at most maxTicks ticks run and none run if it already
     * holds. The test fails with the limit in its message if done is still false.
     */
    protected void tickUntil(BooleanSupplier done, int maxTicks) {
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
            host.tick();
        }
        assertTrue(done.getAsBoolean(), "not reached in " + maxTicks + " ticks");
    }

    /**
     * Sets the position at height 64 with both angles 0 through m_7678_, then adds the entity with
     * m_7967_ and returns it.
     */
    protected <T extends Entity> T add(T entity, double x, double z) {
        entity.m_7678_(x, 64, z, 0, 0);
        host.level.m_7967_(entity);
        return entity;
    }

    @SuppressWarnings("unchecked")
    protected <T extends Entity> T clientCopy(T entity) {
        return (T) host.client.f_91073_.m_6815_(entity.m_19879_());
    }

    /**
     * Yaw is atan2(dz, dx) in degrees minus 90. Pitch is minus the elevation toward a point 2
     * above the target's m_20186_, measured from the player's m_20188_. For example, with the
     * target 10 away along dz only and level with that point, both yaw and pitch come out as 0.
     */
    protected static void aim(Player player, Entity target) {
        double dx = target.m_20185_() - player.m_20185_();
        double dz = target.m_20189_() - player.m_20189_();
        double dy = target.m_20186_() + 2 - player.m_20188_();
        player.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
        player.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
