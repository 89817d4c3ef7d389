// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.core;

public enum PlayState {
  CONTINUE, STOP
}
