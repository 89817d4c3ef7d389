// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
  public static final SoundEvent f_12630_ = new SoundEvent(new ResourceLocation("entity.witch.death"));
}
