// Stand-in for Minecraft's Mule.
package net.minecraft.world.entity.animal.horse;

public class Mule extends AbstractHorse {}
