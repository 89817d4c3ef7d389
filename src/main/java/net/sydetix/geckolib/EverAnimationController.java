/*
 * Wraps a Geckolib animation controller behind plain methods. Predicates can read the current
 * animation name and switch animations by name and loop flag.
 */
package net.sydetix.geckolib;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;

public record EverAnimationController(AnimationController<?> internal) {
  public void setAnimationSpeed(double speed) {
    this.internal.setAnimationSpeed(speed);
  }

  public String getCurrentAnimation() {
    Animation animation = this.internal.getCurrentAnimation();
    // Before any animation is set, Geckolib holds null. This maps it to an empty string, so
    // callers compare names without a null check.
    return animation == null ? "" : animation.animationName;
  }

  public void setAnimation(String name, boolean loop) {
    // Each call builds a one-animation builder. A false loop flag plays the animation once and
    // then leaves the controller at its end.
    this.internal.setAnimation(new AnimationBuilder().addAnimation(name,
        loop ? ILoopType.EDefaultLoopTypes.LOOP : ILoopType.EDefaultLoopTypes.PLAY_ONCE));
  }

  public boolean isStopped() {
    return this.internal.getAnimationState() == AnimationState.Stopped;
  }

  public void markNeedsReload() {
    this.internal.markNeedsReload();
  }
}
