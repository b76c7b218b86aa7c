// Stand-in for the game engine's leaves block: holds the tree-shadow switch that the client sets each frame.
package net.minecraft.core.block;

public class BaseLeavesBlock {
	public static boolean enableTreeShadowing;
}
