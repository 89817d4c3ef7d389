// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.core.event.predicate;

import java.util.List;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
  private final T animatable;
  private final float limbSwingAmount;
  private final boolean isMoving;
  private AnimationController<T> controller;

  /**
   * Limb swing, partial tick and extra data are dropped here; GeckoLib keeps them and offers
   * getters for them.
   */
  public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving,
      List<Object> extraData) {
    this.animatable = animatable;
    this.limbSwingAmount = limbSwingAmount;
    this.isMoving = isMoving;
  }

  public T getAnimatable() {
    return animatable;
  }

  public float getLimbSwingAmount() {
    return limbSwingAmount;
  }

  public boolean isMoving() {
    return isMoving;
  }

  public AnimationController<T> getController() {
    return controller;
  }

  public void setController(AnimationController<T> controller) {
    this.controller = controller;
  }
}
