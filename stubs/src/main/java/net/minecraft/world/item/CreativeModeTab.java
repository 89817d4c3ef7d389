// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.world.item;

public class CreativeModeTab {
  public static final CreativeModeTab f_40757_ = new CreativeModeTab("combat");
  private final String label;

  private CreativeModeTab(String label) {
    this.label = label;
  }
}
