/*
 * Wraps a GeckoLib bone; getName yields its name, or an empty string when the bone is null or its
 * runtime class name lacks "GeoBone".
 */
package net.sydetix.geckolib;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public record EverGeoBone(GeoBone internal) {
  public String getName() {
    if (this.internal == null || !this.internal.getClass().getName().contains("GeoBone")) {
      return "";
    }
    return this.internal.getName();
  }
}
