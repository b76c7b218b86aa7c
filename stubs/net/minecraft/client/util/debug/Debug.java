// Stand-in for the game engine's frame profiler: it measures nothing here.
package net.minecraft.client.util.debug;

public class Debug {
	public static void reset() {
	}

	public static void push(String section) {
	}

	public static void pop() {
	}

	public static void change(String section) {
	}
}
