// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.core;

public class BlockPos extends Vec3i {
  public BlockPos(int x, int y, int z) {
    super(x, y, z);
  }

  public BlockPos m_7918_(int dx, int dy, int dz) {
    return new BlockPos(x + dx, y + dy, z + dz);
  }

  public BlockPos m_7495_() {
    return m_7918_(0, -1, 0);
  }

  public BlockPos m_7494_() {
    return m_7918_(0, 1, 0);
  }

  /**
   * This always builds a new position, whereas the game returns this position itself unless it is
   * mutable.
   */
  public BlockPos m_7949_() {
    return new BlockPos(x, y, z);
  }

  public BlockPos.MutableBlockPos m_122032_() {
    return new MutableBlockPos(x, y, z);
  }

  public static class MutableBlockPos extends BlockPos {
    public MutableBlockPos(int x, int y, int z) {
      super(x, y, z);
    }

    public BlockPos.MutableBlockPos m_122178_(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
      return this;
    }
  }
}
