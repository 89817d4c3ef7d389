// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
  protected GameType gameMode = GameType.SURVIVAL;

  protected Player(Level level) {
    super(EntityType.f_20532_, level);
    // Fixed at 1.62 here; in the game eye height follows the pose, lower when crouching or
    // swimming.
    eyeHeight = 1.62F;
  }

  public boolean m_7500_() {
    return gameMode == GameType.CREATIVE;
  }

  @Override
  public boolean m_5833_() {
    return gameMode == GameType.SPECTATOR;
  }
}
