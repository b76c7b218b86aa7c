// Stand-in for the game engine's command set-up: no commands are registered here.
package net.minecraft.core.net.command.util;

public class CommandHelper {
	public static void init() {
	}
}
