// Stand-in for the game engine's holiday themes: none are set up here.
package net.minecraft.client.holiday;

public class Holidays {
	public static void initialize() {
	}
}
