// Stand-in for the game engine's exception for a world that cannot go on (a conflict): the client leaves the world.
package net.minecraft.core;

public class MinecraftException extends RuntimeException {
	public MinecraftException(String message) {
		super(message);
	}
}
