// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.core.builder;

public interface ILoopType {
  boolean isRepeatingAfterEnd();

  enum EDefaultLoopTypes implements ILoopType {
    LOOP, PLAY_ONCE, HOLD_ON_LAST_FRAME;

    @Override
    public boolean isRepeatingAfterEnd() {
      return this == LOOP;
    }
  }
}
