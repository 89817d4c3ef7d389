/*
 * Creates one GeckoLib AnimationFactory for an animatable at construction and returns that same
 * instance on every getInternal call.
 */
package net.sydetix.geckolib;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class EverAnimationFactory {
  private final AnimationFactory internalFactory;

  public EverAnimationFactory(IAnimatable animatable) {
    this.internalFactory = GeckoLibUtil.createFactory(animatable);
  }

  public AnimationFactory getInternal() {
    return this.internalFactory;
  }
}
