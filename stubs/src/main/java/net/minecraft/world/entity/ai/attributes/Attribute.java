// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
  private final String name;
  private final double defaultValue;

  /**
   * No min or max clamping, unlike Minecraft's ranged attributes.
   */
  Attribute(String name, double defaultValue) {
    this.name = name;
    this.defaultValue = defaultValue;
  }

  public double m_22082_() {
    return defaultValue;
  }

  @Override
  public String toString() {
    return name;
  }
}
