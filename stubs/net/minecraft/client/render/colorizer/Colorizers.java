// Stand-in for the game engine's foliage colours: there are no colour maps here.
package net.minecraft.client.render.colorizer;

import net.minecraft.client.Minecraft;

public class Colorizers {
	public static void init(Minecraft mc) {
	}

	public static void update(boolean force) {
	}
}
