// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
  private final String name;
  private final boolean solid;
  private final BlockState defaultState;

  Block(String name, boolean solid) {
    this.name = name;
    this.solid = solid;
    this.defaultState = new BlockState(this);
  }

  public final BlockState m_49966_() {
    return defaultState;
  }

  public boolean isSolid() {
    return solid;
  }

  @Override
  public String toString() {
    // Minecraft prints Block{id}; this prints the bare id.
    return "minecraft:" + name;
  }
}
