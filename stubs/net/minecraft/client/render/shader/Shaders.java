// Stand-in for the game engine's shader switch: there is no OpenGL here, so shaders are off.
package net.minecraft.client.render.shader;

public class Shaders {
	public static boolean enableShaders = false;
}
