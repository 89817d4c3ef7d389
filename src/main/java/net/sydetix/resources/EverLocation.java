/*
 * Builds a resource location from a namespace and a path. ("tungtung", "dead") gives
 * tungtung:dead.
 */
package net.sydetix.resources;

import net.minecraft.resources.ResourceLocation;

public final class EverLocation {
  private EverLocation() {}

  public static ResourceLocation parse(String namespace, String path) {
    return new ResourceLocation(namespace, path);
  }
}
