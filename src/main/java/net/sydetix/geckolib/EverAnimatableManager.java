/*
 * Registers GeckoLib animation controllers for one owner, wrapping each raw controller event in an
 * EverAnimationEvent and mapping the predicate's EverPlayState back to GeckoLib's PlayState.
 */
package net.sydetix.geckolib;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;

public class EverAnimatableManager {
  private final AnimationData internalData;
  private final EverAnimatable owner;

  public EverAnimatableManager(AnimationData animationData, EverAnimatable animatable) {
    this.internalData = animationData;
    this.owner = animatable;
  }

  public <T extends EverAnimatable> void addController(String name, int transitionLength,
      EverAnimationPredicate<T> predicate) {
    // Any predicate result other than EverPlayState.CONTINUE, including null, becomes
    // PlayState.STOP.
    this.internalData.addAnimationController(
        new AnimationController(this.owner, name, transitionLength,
            event -> predicate.test(new EverAnimationEvent<>(event)) == EverPlayState.CONTINUE
                ? PlayState.CONTINUE
                : PlayState.STOP));
  }
}
