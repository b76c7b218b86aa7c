// Stand-in for the game engine's GUI scale: the largest scale (or the chosen one, if smaller) at which the window is at least 320 x 240.
package net.minecraft.client;

import net.minecraft.client.render.window.GameWindow;

public class ScaledResolution {
	private final GameWindow window;
	private int scale = 1;

	public ScaledResolution(GameWindow window) {
		this.window = window;
	}

	public void setScale(int guiScale) {
		this.scale = 1;
		while (this.scale != guiScale && this.window.getWidthPixels() / (this.scale + 1) >= 320 && this.window.getHeightPixels() / (this.scale + 1) >= 240) {
			this.scale++;
		}
	}

	public float getExactScaledWidthScreenCoords() {
		return (float) this.window.getWidthPixels() / this.scale;
	}

	public float getExactScaledHeightScreenCoords() {
		return (float) this.window.getHeightPixels() / this.scale;
	}

	public int getScaledWidthScreenCoords() {
		return (int) Math.ceil(this.getExactScaledWidthScreenCoords());
	}

	public int getScaledHeightScreenCoords() {
		return (int) Math.ceil(this.getExactScaledHeightScreenCoords());
	}
}
