// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
  public static final TagKey<Item> f_13182_ = new TagKey<>(new ResourceLocation("logs"));
}
