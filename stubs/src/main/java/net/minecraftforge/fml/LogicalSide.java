// Stand-in for Forge 43 (not Forge): only what this mod calls.
package net.minecraftforge.fml;

public enum LogicalSide {
  CLIENT, SERVER
}
