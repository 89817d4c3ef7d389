// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.util;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeckoLibUtil {
  @SuppressWarnings("deprecation")
  public static AnimationFactory createFactory(IAnimatable animatable) {
    return new AnimationFactory(animatable);
  }
}
