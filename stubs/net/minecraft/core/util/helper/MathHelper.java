// Stand-in for the game engine's math helpers.
package net.minecraft.core.util.helper;

public class MathHelper {
	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static int floor_float(float value) {
		return (int) Math.floor(value);
	}

	public static float clamp(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}
}
