// Stand-in for the game engine's game window.
package net.minecraft.client.render.window;

import net.minecraft.client.Minecraft;
import net.minecraft.core.UnexpectedThrowable;

public interface GameWindow {
	void init(Minecraft mc, int width, int height);

	int getWidthPixels();

	int getHeightPixels();

	void update();

	void updateWindowState();

	void toggleFullscreen();

	boolean shouldClose();

	boolean isFocused();

	boolean wasResized();

	void displayCrashReport(UnexpectedThrowable throwable, int exitCode);
}
