// Stand-in for the game engine's OpenGL allocations: there are none here.
package net.minecraft.client;

public class GLAllocation {
	public static void deleteTexturesAndDisplayLists() {
	}
}
