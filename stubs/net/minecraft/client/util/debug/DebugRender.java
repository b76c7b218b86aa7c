// Stand-in for the game engine's frame-time overlay: it draws nothing and takes no keys.
package net.minecraft.client.util.debug;

import net.minecraft.client.render.Font;

public class DebugRender {
	public static void render(Font font) {
	}

	public static boolean keyPressed(int key) {
		return false;
	}
}
