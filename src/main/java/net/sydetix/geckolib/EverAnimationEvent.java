/*
 * Wraps a Geckolib animation event for predicates written against the library's own types. It
 * exposes the animatable, movement data and the controller.
 */
package net.sydetix.geckolib;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public record EverAnimationEvent<T extends IAnimatable>(AnimationEvent<T> internal) {
  public T getAnimatable() {
    return this.internal.getAnimatable();
  }

  public boolean isMoving() {
    return this.internal.isMoving();
  }

  public float getLimbSwingAmount() {
    return this.internal.getLimbSwingAmount();
  }

  public EverAnimationController getController() {
    // A new wrapper is made on each call. The wrapper holds no state, so every copy acts on the
    // same underlying controller.
    return new EverAnimationController(this.internal.getController());
  }
}
