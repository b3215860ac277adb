// Stand-in for Minecraft's EntityRenderDispatcher: records each render.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class EntityRenderDispatcher {
    public final List<String> drawn = new ArrayList<>();
    public boolean renderShadow = true;
    public Quaternionf cameraOrientation;

    public void overrideCameraOrientation(Quaternionf orientation) { cameraOrientation = orientation; }

    public void setRenderShadow(boolean renderShadow) { this.renderShadow = renderShadow; }

    /**
     * Records a line instead of drawing, ignoring the yaw and partialTicks arguments that
     * Minecraft uses.
     */
    public void render(Entity entity, double x, double y, double z, float yaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffers, int light) {
        Object yaws = entity instanceof LivingEntity living ? living.yBodyRot + "/" + living.getYHeadRot() : entity.getYRot();
        drawn.add(String.format("%s %s,%s,%s x%.1f yaw %s light %d shadow %s camera %s", entity.getClass().getSimpleName(), x, y, z,
                poseStack.last().getScale(new Vector3f()).x, yaws, light, renderShadow, cameraOrientation != null));
    }
}
