// Stand-in for Minecraft's GuiGraphics: records each fill and text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("%d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public int drawString(Minecraft.Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("%d,%d #%06X %s", x, y, color, text.getString()));
        // Returns the start x; Minecraft returns where the text ends.
        return x;
    }

    public PoseStack pose() { return pose; }
}
