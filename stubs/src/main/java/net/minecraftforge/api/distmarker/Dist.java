// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
  CLIENT, DEDICATED_SERVER
}
