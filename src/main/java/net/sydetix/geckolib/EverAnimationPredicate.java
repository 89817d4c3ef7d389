/*
 * Function type for animation predicates that take the wrapped event and answer CONTINUE or STOP.
 */
package net.sydetix.geckolib;

import software.bernie.geckolib3.core.IAnimatable;

@FunctionalInterface
public interface EverAnimationPredicate<T extends IAnimatable> {
  EverPlayState test(EverAnimationEvent<T> event);
}
