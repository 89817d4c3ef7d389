// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package com.mojang.blaze3d.systems;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import standin.HostLog;

public class RenderSystem {
  private static ResourceLocation texture;
  private static float[] color = {1, 1, 1, 1};
  private static boolean blend;
  private static boolean drewLastFrame;
  private static int draws;

  public static void m_69478_() {
    blend = true;
  }

  /**
   * Empty body, as are the two methods after the next one; the game's RenderSystem changes render
   * state in such calls.
   */
  public static void m_69453_() {
  }

  public static void m_69461_() {
    blend = false;
  }

  public static void m_69465_() {
  }

  public static void m_69482_() {
  }

  public static void m_157429_(float r, float g, float b, float a) {
    color = new float[] {r, g, b, a};
  }

  public static void m_157456_(int unit, ResourceLocation location) {
    texture = location;
  }

  public static void draw(String what) {
    draws++;
    HostLog.change("gui", String.format(Locale.ROOT, "gui %s texture %s colour %.2f %.2f %.2f %.2f%s", what, texture,
        color[0], color[1], color[2], color[3], blend ? " blend" : ""));
  }

  public static void endFrame() {
    if (draws == 0 && drewLastFrame) {
      HostLog.change("gui", "gui clear");
    }
    drewLastFrame = draws > 0;
    draws = 0;
  }
}
