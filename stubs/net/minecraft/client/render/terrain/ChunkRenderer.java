// Stand-in for the game engine's chunk renderer: counts the chunk updates of a second.
package net.minecraft.client.render.terrain;

public class ChunkRenderer {
	public static int updates;
}
