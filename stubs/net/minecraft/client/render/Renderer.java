// Stand-in for the game engine's frame renderer: there is no OpenGL here, so it draws nothing.
package net.minecraft.client.render;

public class Renderer {
	public void beginRenderGame(float partialTicks) {
	}

	public void endRenderGame(float partialTicks) {
	}

	public void reload() {
	}

	public void delete() {
	}
}
