// Stand-in for the game engine's item list: there are no items to set up here.
package net.minecraft.core.item;

public class Items {
	public static void init() {
	}
}
