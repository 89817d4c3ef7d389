/*
 * Drives timed spawning of the SAHUR and DWELLER mobs in the level whose key equals
 * Level.f_46428_, skipping peaceful difficulty. onWorldTick calls trySpawnEntity once every 600
 * counted ticks. trySpawnEntity checks the time window, asks isEntityPresent, rolls the chance,
 * places the mob near a chosen player facing them and records it in DwellerTracker.
 * isEntityPresent reconciles that tracker with the live entities, and both mob types share the
 * tracker's single slot.
 */
package net.qualevex.tungtungdweller.server.events;

import java.util.UUID;
import java.util.function.Supplier;

import net.sydetix.world.level.EverPlayerTargeting;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.qualevex.tungtungdweller.MainMod;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.utils.PositionHelper;
import net.qualevex.tungtungdweller.server.data.DwellerTracker;

@Mod.EventBusSubscriber
public class SpawnEventHandler {

	private static int tickCounter = 0;

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.f_46443_) return;

        // Verificar si el nivel es del servidor
        if (!(event.level instanceof ServerLevel world)) return;

        if (!world.m_46472_().equals(Level.f_46428_)) return;

        if (world.m_46791_() == Difficulty.PEACEFUL) return;

        // The counter advances only past the filters above, so peaceful time and other levels do
        // not count toward the 600-tick interval.
        tickCounter++;

        boolean isDayTime = isTimeToSpawn(world, true);
        int checkInterval = 20 * 30;
        if (tickCounter < checkInterval) return;

        tickCounter = 0;

        // From 1000 to 10999 the day mob is tried. At every other time the night mob is tried, but
        // its window check fails in the 11000-12999 and 23000-999 gaps, so nothing spawns there.
        if (isDayTime) {
            trySpawnEntity(world, true, 0.2, ModEntities.SAHUR);
        } else {
            trySpawnEntity(world, false, 0.2, ModEntities.DWELLER);
        }
        
    }
 
    public static boolean isTimeToSpawn(Level world, boolean isDay) {
        // Example: a time of 25500 reduces to 1500, which is inside the day window.
        long time = world.m_46468_() % 24000L;
        return isDay
                ? (time >= 1000 && time < 11000)
                : (time >= 13000 && time < 23000);
    }

    public static <T extends Mob> boolean isEntityPresent(ServerLevel world, EntityType<T> type) {

	    // Prepara logs legibles
	    String name = type.m_204041_().m_205785_().m_135782_().m_135815_();

        DwellerTracker tracker = DwellerTracker.get(world);

        // Usar datos de tracker si hay un dweller activo
        if (tracker.hasActiveDweller()) {
            UUID uuid = tracker.getActiveDwellerUUID();
            if (uuid != null) {
                // The tracked UUID counts whatever type was asked for, so a live tracked entity
                // makes this return true. A missing or dead one is cleared, and the scan below
                // runs.
                Entity existing = world.m_8791_(uuid);
                if (existing != null && existing.m_6084_()) {
                    return true;
                }
                // El dweller fue eliminado, sincronizar
                tracker.clearEntity(uuid);
            } else {
                // Registro corrupto o nulo, limpiar
                tracker.clearEntity();
            }
        }

        // Si no hay entidad registrada, buscar entidades existentes de este tipo
        // Buscar en todo el mundo, sin importar cuántos jugadores estén cerca
        for (T entity : world.m_143280_(type, e -> true)) {
            // Entities failing m_46805_ at their block position get m_146870_ and are never
            // registered.
            if (!world.m_46805_(entity.m_20183_())) {
                entity.m_146870_();
                continue;
            }

            // Si el tracker no tiene dweller activo, registrar el primero válido
            if (!tracker.hasActiveDweller()) {
                // The first surviving entity claims the empty slot, and later ones with a
                // different UUID are removed below.
                tracker.registerEntity(entity.m_20148_());
                MainMod.LOGGER.debug("[TungTungDweller] {} found untracked. Auto-registered.", name);
            } else {
                // Si ya hay uno activo, eliminar cualquier otro duplicado
                if (!entity.m_20148_().equals(tracker.getActiveDwellerUUID())) {
                    MainMod.LOGGER.debug("[TungTungDweller] Extra {} found ({}). Removing duplicate.", name, entity.m_20148_());
                    entity.m_146870_();
                }
            }
        }

        return tracker.hasActiveDweller();
    }

    public static void trySpawnEntity(ServerLevel world, boolean isDay, double spawnChance, Supplier<? extends EntityType<? extends Mob>> entityType) {

    	EntityType<? extends Mob> type = entityType.get();
    	
        // The time check runs first and the random roll last, so isEntityPresent and its cleanup
        // run on every check inside the window, whether or not the 20% roll succeeds.
        if (isTimeToSpawn(world, isDay) &&
                !isEntityPresent(world, type) &&
                world.f_46441_.m_188500_() < spawnChance) {

            Player target = EverPlayerTargeting.findValidTarget(world);

            if (target == null) {
                return;
            }

            // Picks a spot 10 to 15 blocks from the target within 10 attempts, or the target's own
            // position when no attempt fits.
            Vec3 pos = PositionHelper.getPosAway(target, 10);

            Mob mob = entityType.get().m_20615_(world);
            if (mob == null) {
                return; // No se pudo crear el mob, evitar errores
            }
        	
        	// Calcular yaw/pitch hacia el jugador
        	double dx = target.m_20185_() - pos.f_82479_;
        	double dz = target.m_20189_() - pos.f_82481_;
        	// Example: a target straight along +Z gives dx 0 and dz 10, an atan2 of 90 degrees and
        	// a yaw of 0.
        	float yaw = (float)(Math.atan2(dz, dx) * 180.0 / Math.PI) - 90F;
        	
        	// Measured from the spawn Y plus mob.m_20192_(): a target 5 blocks above at 10 blocks
        	// horizontal gives a pitch of about -26.6.
        	double dy = target.m_20188_() - (pos.f_82480_ + mob.m_20192_());
            double distanceXZ = Math.sqrt(dx * dx + dz * dz);
            // Pitch basado en diferencia vertical. Negativo porque en MC pitch positivo mira hacia abajo.
            float pitch = (float)(-(Math.atan2(dy, distanceXZ) * 180.0 / Math.PI));
            
            // Aplicar ambas rotaciones
            mob.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yaw, pitch);
            mob.m_5616_(yaw);
            mob.m_5618_(yaw);
            
            mob.m_6710_(target);
            world.m_7967_(mob);
        	DwellerTracker tracker = DwellerTracker.get(world);
        	// Registering after adding the mob lets the next isEntityPresent find it through the
        	// tracker without scanning.
        	tracker.registerEntity(mob.m_20148_());

        	MainMod.LOGGER.debug("[TungTungDweller] nuevo dweller spawneado");
        	
        }
    }

}
