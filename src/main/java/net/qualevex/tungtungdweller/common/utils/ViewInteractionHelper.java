package net.qualevex.tungtungdweller.common.utils;

import java.util.List;
import java.util.Optional;

import net.sydetix.world.level.EverLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ViewInteractionHelper {


    /**
     * Detecta la entidad que el jugador está mirando directamente.
     * @param player jugador servidor.
     * @param maxDistance distancia máxima de alcance.
     * @return entidad vista o null si no hay.
     */
    public static Entity getEntityLookedAt(ServerPlayer player, double maxDistance) {
        // Casts a ray maxDistance blocks from the eyes along the look direction and returns the
        // entity hit nearest the eyes, or null.
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 reachVec = eyePos.m_82549_(lookVec.m_82490_(maxDistance));

        // The player's box is stretched along the ray and grown by 1 block, so entities beside the
        // line are also candidates.
        AABB scanBox = player.m_20191_()
                .m_82369_(lookVec.m_82490_(maxDistance))
                .m_82400_(1.0D);

        List<Entity> entities = EverLevel.asServer(player).m_6249_(player, scanBox, e -> !e.m_5833_() && e.m_6087_() && e != player);

        Entity closest = null;
        // Distances are squared throughout. Starting at maxDistance squared drops hits at exactly
        // full range.
        double closestDist = maxDistance * maxDistance;

        for (Entity entity : entities) {
            // Boxes are grown by 0.3 on each side so thin targets are easier to hit.
            AABB entityBox = entity.m_20191_().m_82400_(0.3D);
            Optional<Vec3> hit = entityBox.m_82371_(eyePos, reachVec);

            if (hit.isPresent()) {
                double dist = eyePos.m_82557_(hit.get());
                if (dist < closestDist) {
                    closest = entity;
                    closestDist = dist;
                }
            }
        }

        return closest;
    }

    /**
     * Comprueba si una entidad está aproximadamente en la dirección donde el jugador está mirando,
     * usando un producto punto entre el vector de mirada y el vector hacia la entidad.
     *
     * @param player El jugador servidor.
     * @param target La entidad a evaluar.
     * @param dotTolerance Umbral mínimo para considerar que está a la "misma dirección".
     * @param pitchToleranceDegrees Tolerancia en grados para la inclinación vertical (pitch); no se usa.
     * @return true si la entidad está aproximadamente a la misma dirección del jugador.
     */
    public static boolean isRoughlyInFront(ServerPlayer player, Entity target, double dotTolerance, double pitchToleranceDegrees) {
        // Both vectors are normalised, so the dot product is the cosine of the angle between them.
        // A tolerance of 0.9 accepts about 25.8 degrees off the look line. pitchToleranceDegrees
        // has no effect.
        Vec3 lookVec = player.m_20252_(1.0F).m_82541_(); // dirección a donde mira
        Vec3 toTarget = target.m_20299_(1.0F).m_82546_(player.m_20299_(1.0F)).m_82541_(); // dirección hacia la entidad

        // Producto punto entre ambos vectores (1 = misma dirección, 0 = perpendiculares, -1 = opuestas)
        double dot = lookVec.m_82526_(toTarget);

        if (dot < dotTolerance)
            return false;

        return true;
    }

}
