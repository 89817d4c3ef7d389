// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.client.renderer;

/**
 * This interface has no getBuffer, unlike the game's.
 */
public interface MultiBufferSource {
}
