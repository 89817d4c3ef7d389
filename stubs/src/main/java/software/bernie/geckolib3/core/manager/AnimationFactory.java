// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
  private final IAnimatable animatable;
  private final Map<Integer, AnimationData> data = new HashMap<>();

  @Deprecated
  public AnimationFactory(IAnimatable animatable) {
    this.animatable = animatable;
  }

  public AnimationData getOrCreateAnimationData(int uniqueID) {
    return data.computeIfAbsent(uniqueID, id -> {
      AnimationData created = new AnimationData();
      animatable.registerControllers(created);
      return created;
    });
  }
}
