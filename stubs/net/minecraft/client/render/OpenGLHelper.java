// Stand-in for the game engine's OpenGL checks: there is no OpenGL here, so no OpenGL 2.0 and no errors.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class OpenGLHelper {
	public static boolean gl20 = false;

	public static void testCapabilities(Minecraft mc) {
	}

	public static void checkError(String where) {
	}
}
