/*
 * Reads an entity's level field, optionally narrowed to a ServerLevel or a client-side level,
 * returning null when it does not qualify.
 */
package net.sydetix.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class EverLevel {

  public static Level get(Entity entity) {
    return entity.f_19853_;
  }

  public static ServerLevel asServer(Entity entity) {
    return entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null;
  }

  public static Level asClient(Entity entity) {
    // Yields null outside the client distribution, and on the client also unless the level's
    // f_46443_ flag is set.
    if (FMLEnvironment.dist == Dist.CLIENT) {
      return entity.f_19853_.f_46443_ ? entity.f_19853_ : null;
    } else {
      return null;
    }
  }
}
