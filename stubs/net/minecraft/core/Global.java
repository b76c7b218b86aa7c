// Stand-in for the game engine's globals: the engine version and the client that serves the engine.
package net.minecraft.core;

public class Global {
	public static String VERSION = "0.1.0-local";
	public static MinecraftAccessor accessor;
}
