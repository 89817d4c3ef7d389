// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WalkNodeEvaluator {
  /**
   * Minecraft tells many more path types apart here, such as lava, fire, fences and doors.
   */
  public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
    BlockState state = level.m_8055_(pos);
    if (state.m_60734_() == Blocks.f_49990_) {
      return BlockPathTypes.WATER;
    }
    if (!state.m_60795_()) {
      return BlockPathTypes.BLOCKED;
    }
    BlockPos below = pos.m_7495_();
    return level.m_8055_(below).m_60804_(level, below) ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
  }
}
