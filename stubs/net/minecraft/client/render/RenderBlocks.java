// Stand-in for the game engine's block renderer: holds the fancy-grass switch that the client sets each frame.
package net.minecraft.client.render;

public class RenderBlocks {
	public static boolean fancyGrass;
}
