// Stand-in for Minecraft's happy ghast.
package net.minecraft.world.entity.animal;

public class HappyGhast {
}
