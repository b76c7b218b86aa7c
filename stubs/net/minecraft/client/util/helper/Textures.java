// Stand-in for the game engine's texture dump: there are no textures here.
package net.minecraft.client.util.helper;

public class Textures {
	public static void dumpTextures() {
	}
}
