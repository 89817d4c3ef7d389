// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package com.mojang.blaze3d.platform;

public final class Window {
    private final int guiScaledWidth;
    private final int guiScaledHeight;

    public Window(int width, int height) {
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
            scale++;
        }
        guiScaledWidth = (width + scale - 1) / scale;
        guiScaledHeight = (height + scale - 1) / scale;
    }

    public int m_85445_() {
        return guiScaledWidth;
    }

    public int m_85446_() {
        return guiScaledHeight;
    }
}
