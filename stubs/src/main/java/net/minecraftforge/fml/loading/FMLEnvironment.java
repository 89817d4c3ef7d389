// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
  /**
   * This is fixed to client; Forge sets it from the side that was launched.
   */
  public static final Dist dist = Dist.CLIENT;
}
