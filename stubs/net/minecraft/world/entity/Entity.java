// Stand-in for Minecraft's Entity: answers what the host set.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public float yRot;
    public float xRot;
    public Entity vehicle;
    public Vec3 deltaMovement = new Vec3(0, 0, 0);
    public boolean sprinting;
    public boolean crouching;
    public boolean swimming;
    public boolean visuallyCrawling;
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }
    public boolean hasPassenger(Entity entity) { return entity.vehicle == this; }
    /**
     * Always a blank position; Minecraft gives the block the entity stands in.
     */
    public BlockPos blockPosition() { return new BlockPos(); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public boolean isSprinting() { return sprinting; }
    public boolean isCrouching() { return crouching; }
    public boolean isSwimming() { return swimming; }
    public boolean isVisuallyCrawling() { return visuallyCrawling; }
}
