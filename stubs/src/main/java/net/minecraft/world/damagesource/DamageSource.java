// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
  private final String msgId;
  private final Entity entity;

  private DamageSource(String msgId, Entity entity) {
    this.msgId = msgId;
    this.entity = entity;
  }

  public static DamageSource m_19370_(LivingEntity mob) {
    return new DamageSource("mob", mob);
  }

  public static DamageSource m_19344_(Player player) {
    return new DamageSource("player", player);
  }

  public Entity m_7639_() {
    return entity;
  }

  @Override
  public String toString() {
    // Prints the message id and the entity; the game's DamageSource prints only its message id.
    return msgId + " " + entity;
  }
}
