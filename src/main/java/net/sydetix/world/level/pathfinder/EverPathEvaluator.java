package net.sydetix.world.level.pathfinder;

import net.sydetix.world.level.EverLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

/**
 * @see {@link net.minecraft.world.level.pathfinder.BlockPathTypes}
 */
public class EverPathEvaluator {

    /**
    Obtiene el tipo de nodo (Node Type) estático para una posición en el mundo.
     
    @param mob La entidad que se mueve.
    @param pos La posición a evaluar.
    @return El tipo de BlockPathTypes calculado.
    */
    public static BlockPathTypes getStaticType(Mob mob, BlockPos pos) {
    	// Acceso al Nivel
        ServerLevel level = EverLevel.asServer(mob);
        
        // Delegar en el algoritmo estricto
        return WalkNodeEvaluator.m_77604_(level, pos.m_122032_());
    }
}
