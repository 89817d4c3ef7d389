// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
  T m_141992_(B entity);
}
