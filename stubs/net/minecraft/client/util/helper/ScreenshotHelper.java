// Stand-in for the game engine's panorama screenshots: there is no frame buffer here.
package net.minecraft.client.util.helper;

import net.minecraft.client.Minecraft;

public class ScreenshotHelper {
	public ScreenshotHelper(Minecraft mc) {
	}

	public void takePanoramaScreenshot() {
	}
}
