// Stand-in for the game engine's vector; its object pool is not kept here.
package net.minecraft.core.util.phys;

public class Vec3 {
	public final double x, y, z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void initializePool() {
	}

	public static void deinitializePool() {
	}
}
