// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.LinkedHashMap;

import software.bernie.geckolib3.core.controller.AnimationController;

@SuppressWarnings("rawtypes")
public class AnimationData {
  private final HashMap<String, AnimationController> controllers = new LinkedHashMap<>();

  public AnimationController addAnimationController(AnimationController value) {
    controllers.put(value.getName(), value);
    return value;
  }

  public HashMap<String, AnimationController> getAnimationControllers() {
    return controllers;
  }
}
