// Stand-in for the game engine's tick timer: counts whole ticks of real time at the given rate, and the part of one left over.
package net.minecraft.core;

public class Timer {
	public float ticksPerSecond;
	public int frames;
	public float partialTicks;
	private long lastTime = System.nanoTime();

	public Timer(float ticksPerSecond) {
		this.ticksPerSecond = ticksPerSecond;
	}

	public void advanceTime() {
		long now = System.nanoTime();
		float ticks = (now - this.lastTime) / 1.0E9F * this.ticksPerSecond + this.partialTicks;
		this.lastTime = now;
		this.frames = (int) ticks;
		this.partialTicks = ticks - (int) ticks;
	}
}
