// Stand-in for Minecraft's RenderSystem: there is no GPU here.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void applyModelViewMatrix() {}
}
