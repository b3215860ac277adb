// Stand-in for Minecraft's KeyMapping: counts the host's presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public int clickCount;
    public KeyMapping(String name, InputConstants.Type type, int key, String category) {}

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
