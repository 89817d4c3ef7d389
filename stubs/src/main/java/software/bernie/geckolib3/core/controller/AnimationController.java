// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import standin.HostLog;

public class AnimationController<T extends IAnimatable> {
  private final T animatable;
  private final String name;
  private final float transitionTicks;
  private final IAnimationPredicate<T> predicate;
  private String queued = "";
  private Animation current, pending;
  private AnimationState state = AnimationState.Stopped;
  private boolean needsReload, halted;
  private double speed = 1, elapsed, lastTick;

  public AnimationController(T animatable, String name, float transitionLengthTicks,
      IAnimationPredicate<T> animationPredicate) {
    this.animatable = animatable;
    this.name = name;
    this.transitionTicks = transitionLengthTicks;
    this.predicate = animationPredicate;
  }

  public String getName() {
    return name;
  }

  public void setAnimation(AnimationBuilder builder) {
    if (needsReload || !builder.toString().equals(queued)) {
      queued = builder.toString();
      // Only the first animation in the builder is kept; GeckoLib plays all the listed animations
      // one after another.
      pending = builder.getRawAnimationList().get(0);
      needsReload = false;
    }
  }

  public Animation getCurrentAnimation() {
    return current;
  }

  public AnimationState getAnimationState() {
    return state;
  }

  public void markNeedsReload() {
    needsReload = true;
  }

  public void setAnimationSpeed(double animationSpeed) {
    speed = animationSpeed;
  }

  /**
   * This stub only tracks time and state; GeckoLib also samples keyframes into bone poses and
   * fires sound, particle and instruction events.
   */
  public void process(double tick, AnimationEvent<T> event, AnimatedGeoModel<T> model) {
    elapsed += (tick - lastTick) * speed;
    lastTick = tick;
    if (current != null && !halted && state != AnimationState.Stopped && elapsed >= 0) {
      state = AnimationState.Running;
      double length = current.animationLength;
      if (elapsed >= length && current.loop.isRepeatingAfterEnd()) {
        elapsed = length > 0 ? elapsed % length : 0;
      } else if (elapsed >= length) {
        state = AnimationState.Stopped;
      }
    }
    event.setController(this);
    if (predicate.test(event) == PlayState.STOP) {
      halted = true;
      state = AnimationState.Transitioning;
    } else if (pending != null || halted && current != null) {
      start(pending != null ? pending : current, model);
    }
  }

  private void start(Animation raw, AnimatedGeoModel<T> model) {
    pending = null;
    halted = false;
    Animation animation = model.getAnimation(raw.animationName, animatable);
    if (animation == null) {
      HostLog.log("animation " + raw.animationName + " missing for " + animatable);
      return;
    }
    animation.loop = raw.loop;
    current = animation;
    elapsed = -transitionTicks;
    state = AnimationState.Transitioning;
    HostLog.log("animation " + raw.animationName + " started on " + animatable);
  }

  @FunctionalInterface
  public interface IAnimationPredicate<P extends IAnimatable> {
    PlayState test(AnimationEvent<P> event);
  }
}
