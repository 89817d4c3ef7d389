// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
  private final List<Animation> animations = new ArrayList<>();

  public AnimationBuilder addAnimation(String animationName, ILoopType loopType) {
    Animation animation = new Animation();
    animation.animationName = animationName;
    animation.loop = loopType;
    animations.add(animation);
    return this;
  }

  public List<Animation> getRawAnimationList() {
    return animations;
  }

  @Override
  public String toString() {
    return animations.stream().map(a -> a.animationName + " " + a.loop).toList().toString();
  }
}
