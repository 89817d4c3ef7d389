package net.qualevex.tungtungdweller.common.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.sydetix.world.level.EverLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/**
 * Static helpers for picking destinations and tracking navigation. The two maps are shared by
 * every mob, keyed by UUID, and not thread-safe.
 */
public class PositionHelper {

	/**
	 * A mob's entries are dropped only when checkNavigationStatus returns 1 or -1. A mob that
	 * stops being checked keeps its entries.
	 */
	private static final Map<UUID, Vec3> lastPositions = new HashMap<>();
	private static final Map<UUID, Integer> stuckCounters = new HashMap<>();


    /**
     * Searches a ring from distance to distance + 5 blocks with 10 attempts. For example, distance
     * 10 searches 10 to 15 blocks out.
     */
    public static Vec3 getPosAway(Mob mob, int distance) {
        return getPosAway(mob, 10, distance, distance + 5);
    }

    public static Vec3 getPosAway(Player player, int distance) {
        return getPosAway(player, 10, distance, distance + 5);
    }

    /**
     * Tries up to maxAttempts random points around the entity and returns the first one with room
     * to stand and, for mobs, a complete path. Returns the entity's own position when every
     * attempt fails or maxAttempts is 0 or less.
     */
    public static Vec3 getPosAway(LivingEntity entity, int maxAttempts, int minDistance, int maxDistance) {
        for (int attempt = 0; attempt < maxAttempts; attempt++) {
            // Ángulo aleatorio en el horizonte
            double angle = entity.m_217043_().m_188500_() * 2.0 * Math.PI;
            // The distance is uniform between min and max. With 10 and 15, a roll of 0.4 gives 12
            // blocks.
            double distance = entity.m_217043_().m_188500_() * (maxDistance - minDistance) + minDistance;
            double dx = Math.cos(angle) * distance;
            double dz = Math.sin(angle) * distance;

            // The int cast truncates toward zero, so negative coordinates move up, for example
            // -3.7 becomes -3.
            int x = (int) (entity.m_20185_() + dx);
            int z = (int) (entity.m_20189_() + dz);
            int y = (int) entity.m_20186_(); // Altura base desde la entidad

            Level level = EverLevel.get(entity);

            // Cave mode depends on where the entity stands, not on the candidate column.
            if (isInCave(level, entity)) {
                // Modo cueva: explorar alrededor de la entidad en altura y lado
                BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, y, z);

                // Buscar un punto válido dentro de ±5 bloques en Y
                for (int dy = -5; dy <= 5; dy++) {
                    // Scans from 5 below to 5 above the entity's height and returns the lowest
                    // valid spot.
                    pos.m_122178_(x, y + dy, z);
                    if (isValidStandingPos(level, pos) && isPathReachable(entity, pos)) {
                        // Adding 0.5 centres the point on the block in X and Z.
                        return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
                    }
                }

            } else {
                // Modo superficie: usar heightmap
                y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                BlockPos pos = new BlockPos(x, y, z);

                if (isValidStandingPos(level, pos) && isPathReachable(entity, pos)) {
                    return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
                }
            }
        }

        // Si no encuentra ninguna posición válida → retornar posición actual
        return entity.m_20182_();
    }

    /**
     * Determina si el mob está en una cueva (oscuro y bajo el terreno)
     */
    public static boolean isInCave(Level world, LivingEntity mob) {
        BlockPos pos = mob.m_20183_();
        // A cave means more than 6 blocks under the surface and sky light of 1 or less. For
        // example, a surface at 70 needs Y below 64.
        int surfaceY = world.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
        boolean underSurface = mob.m_20186_() < surfaceY - 6; // más de 6 bloques bajo la superficie
        boolean darkSky = world.m_45517_(LightLayer.SKY, pos) <= 1;
        return underSurface && darkSky;
    }

    /**
     * Verifica que el bloque y el espacio superior sean aire, y que haya soporte debajo
     */
    public static boolean isValidStandingPos(Level world, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        BlockState belowState = world.m_8055_(below);
        BlockState posState = world.m_8055_(pos);
        BlockState aboveState = world.m_8055_(pos.m_7494_());

        boolean hasHeadroom = posState.m_60795_() && aboveState.m_60795_();
        boolean solidBelow = belowState.m_60804_(world, below) || belowState.m_60838_(world, below);

        return hasHeadroom && solidBelow;
    }

    /**
     * Verifica si el mob puede alcanzar la posición con su AI
     */
    public static boolean isPathReachable(LivingEntity entity, BlockPos pos) {
        // Entities that are not mobs skip pathfinding, so any free spot counts as reachable.
        if (entity instanceof Mob mob) {
            return isPathReachable(mob, pos);
        }
        return true; // Si no es mob, se asume alcanzable
    }


    
    public static boolean isPathReachable(Mob mob, BlockPos pos) {
        // A null path means none could be built, so the point is rejected.
        Path path = mob.m_21573_().m_7864_(pos, 0);
        return path != null && path.m_77403_();
    }
    
    /**
     * Sobrecarga principal (usa valores por defecto)
     */
    public static int checkNavigationStatus(Mob mob, BlockPos target, double tolerance) {
        Vec3 blockCenter = Vec3.m_82512_(target); // convierte BlockPos → Vec3
        return checkNavigationStatus(mob, blockCenter, tolerance, 10);
    }

    /**
     * 1 = llegó al objetivo
     * 0 = en progreso
     * -1 = atascado o sin camino
     */
    public static int checkNavigationStatus(Mob mob, Vec3 target, double tolerance, int maxStuck) {
        UUID id = mob.m_20148_();
        Vec3 currentPos = mob.m_20182_();
        // On the first call the mob is compared with itself, so that call counts as a still tick.
        Vec3 last = lastPositions.computeIfAbsent(id, key -> currentPos);

        // Detectar si el mob se ha movido poco
        double movedSq = currentPos.m_82557_(last);
        // 0.01 is squared distance, so movement under 0.1 blocks counts as still.
        if (movedSq < 0.01) {
            stuckCounters.put(id, stuckCounters.getOrDefault(id, 0) + 1);
        } else {
            stuckCounters.put(id, 0);
            // The reference point moves only on real motion, so slow drift that adds up past 0.1
            // blocks still resets the counter.
            lastPositions.put(id, currentPos);
        }

        // ¿Llegó al objetivo?
        if (currentPos.m_82509_(target, tolerance)) {
            stuckCounters.put(id, 0);
            lastPositions.remove(id);
            return 1;
        }

        if (stuckCounters.getOrDefault(id, 0) > maxStuck) {
            stuckCounters.put(id, 0);
            lastPositions.remove(id);
            return -1;
        }

        // Si la navegación terminó sin llegar, se considera atascado
        if (!mob.m_21573_().m_26571_()) return 0;

        stuckCounters.put(id, 0);
        lastPositions.remove(id);
        return -1;

    }
}
