// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    /**
     * Returns a bare Matrix4f here, not Minecraft's Pose entry.
     */
    public Matrix4f last() { return stack.peek(); }
    public void pushPose() { stack.push(new Matrix4f(last())); }
    public void popPose() { stack.pop(); }
    public void translate(double x, double y, double z) { last().translate((float) x, (float) y, (float) z); }
    public void scale(float x, float y, float z) { last().scale(x, y, z); }
    public void mulPose(Quaternionf rotation) { last().rotate(rotation); }
}
