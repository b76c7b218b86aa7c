// Stand-in for the game engine's frame clock: nothing here reads it.
package net.minecraft.core.util.helper;

public class Time {
	public static void tick() {
	}
}
