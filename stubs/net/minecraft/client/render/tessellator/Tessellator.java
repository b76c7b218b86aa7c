// Stand-in for the game engine's vertex buffer: there is no OpenGL here, so it draws nothing.
package net.minecraft.client.render.tessellator;

public class Tessellator {
	public static Tessellator instance = new Tessellator();

	public void startDrawingQuads() {
	}

	public void setColorOpaque_I(int color) {
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v) {
	}

	public void draw() {
	}
}
