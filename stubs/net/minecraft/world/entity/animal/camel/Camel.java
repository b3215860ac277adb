// Stand-in for Minecraft's Camel.
package net.minecraft.world.entity.animal.camel;

public class Camel extends net.minecraft.world.entity.animal.horse.AbstractHorse {}
