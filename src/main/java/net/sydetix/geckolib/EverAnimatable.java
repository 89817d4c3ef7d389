/*
 * Adapts GeckoLib's animatable contract: implementers supply an EverAnimationFactory and register
 * controllers through an EverAnimatableManager, and the default methods route GeckoLib's callbacks
 * to them.
 */
package net.sydetix.geckolib;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public interface EverAnimatable extends IAnimatable {
  EverAnimationFactory getEverFactory();

  void registerEverControllers(EverAnimatableManager animatableManager);

  @Override
  default void registerControllers(AnimationData animationData) {
    // A fresh manager wraps the given data on each call.
    this.registerEverControllers(new EverAnimatableManager(animationData, this));
  }

  @Override
  default AnimationFactory getFactory() {
    return this.getEverFactory().getInternal();
  }
}
