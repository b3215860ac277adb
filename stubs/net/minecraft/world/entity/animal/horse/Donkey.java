// Stand-in for Minecraft's Donkey.
package net.minecraft.world.entity.animal.horse;

public class Donkey extends AbstractHorse {}
