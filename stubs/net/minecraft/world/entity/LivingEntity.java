// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

public abstract class LivingEntity extends Entity {
    public float yBodyRot;
    public float yHeadRot;
    public float yHeadRotO;
    public boolean sleeping;
    public boolean fallFlying;
    public float getYHeadRot() { return yHeadRot; }
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
    /**
     * Reads a plain field, unlike Minecraft's, which checks for a sleeping position.
     */
    public boolean isSleeping() { return sleeping; }
    public boolean isFallFlying() { return fallFlying; }
}
