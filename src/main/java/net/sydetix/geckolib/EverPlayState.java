/*
 * The two answers an animation predicate can give: keep the controller playing, or stop it.
 */
package net.sydetix.geckolib;

public enum EverPlayState {
  CONTINUE,
  STOP
}
