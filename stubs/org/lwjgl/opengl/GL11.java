// Stand-in for LWJGL's OpenGL 1.1: the constants the client names; there is no OpenGL here, so every call does nothing.
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_TEXTURE_2D = 3553, GL_SMOOTH = 7425, GL_DEPTH_TEST = 2929, GL_LEQUAL = 515, GL_ALPHA_TEST = 3008;
	public static final int GL_GREATER = 516, GL_BACK = 1029, GL_PROJECTION = 5889, GL_MODELVIEW = 5888, GL_LIGHTING = 2896, GL_FOG = 2912;
	public static final int GL_DEPTH_BUFFER_BIT = 256, GL_COLOR_BUFFER_BIT = 16384;

	/**
	 * These calls need no current OpenGL context here, while LWJGL throws when a thread without
	 * one calls them.
	 */
	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}

	public static void glShadeModel(int mode) {
	}

	public static void glDepthFunc(int func) {
	}

	public static void glCullFace(int mode) {
	}

	public static void glMatrixMode(int mode) {
	}

	public static void glClear(int mask) {
	}

	public static void glClearDepth(double depth) {
	}

	public static void glAlphaFunc(int func, float ref) {
	}

	public static void glLoadIdentity() {
	}

	public static void glViewport(int x, int y, int width, int height) {
	}

	public static void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar) {
	}

	public static void glTranslatef(float x, float y, float z) {
	}

	public static void glClearColor(float red, float green, float blue, float alpha) {
	}

	public static void glColor4f(float red, float green, float blue, float alpha) {
	}
}
