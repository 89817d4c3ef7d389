// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.core.builder;

public class Animation {
  public String animationName;
  public double animationLength;
  public ILoopType loop;
}
