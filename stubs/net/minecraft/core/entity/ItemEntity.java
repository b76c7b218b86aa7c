// Stand-in for the game engine's dropped item: holds the clumping switch that the client sets each frame.
package net.minecraft.core.entity;

public class ItemEntity {
	public static boolean enableItemClumping;
}
