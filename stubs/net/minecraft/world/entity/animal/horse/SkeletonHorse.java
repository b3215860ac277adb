// Stand-in for Minecraft's SkeletonHorse.
package net.minecraft.world.entity.animal.horse;

public class SkeletonHorse extends AbstractHorse {}
