// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
  private final Block block;

  public BlockState(Block block) {
    this.block = block;
  }

  public Block m_60734_() {
    return block;
  }

  public boolean m_60795_() {
    // Only this one air block counts here; Minecraft also treats cave air and void air as air.
    return block == Blocks.f_50016_;
  }

  public boolean m_60804_(BlockGetter level, BlockPos pos) {
    return block.isSolid();
  }

  public boolean m_60838_(BlockGetter level, BlockPos pos) {
    return block.isSolid();
  }
}
