// Stand-in for the GLFW game window: headless; it prints the name of each screen shown, and closes once standard input ends (Ctrl-D).
package net.minecraft.client.render.window;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Screen;
import net.minecraft.core.UnexpectedThrowable;

public class GameWindowGLFW implements GameWindow {
	private Minecraft mc;
	private int width, height;
	private Screen shownScreen;
	private volatile boolean closeRequested;
	private Thread inputWatcher;

	@Override
	public void init(Minecraft mc, int width, int height) {
		this.mc = mc;
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidthPixels() {
		return this.width;
	}

	@Override
	public int getHeightPixels() {
		return this.height;
	}

	@Override
	public void update() {
		Screen screen = this.mc.currentScreen;
		if (screen != this.shownScreen && screen != null) {
			System.out.println(screen.getClass().getSimpleName());
		}
		this.shownScreen = screen;
	}

	@Override
	public void updateWindowState() {
	}

	@Override
	public void toggleFullscreen() {
		this.mc.gameSettings.fullscreen.toggle();
	}

	@Override
	public boolean shouldClose() {
		if (this.inputWatcher == null) {
			this.inputWatcher = new Thread(() -> {
				try {
					while (System.in.read() != -1) {
					}
				} catch (IOException e) {
					// a closed input closes the window too
				}
				this.closeRequested = true;
			}, "Window close watcher");
			this.inputWatcher.setDaemon(true);
			this.inputWatcher.start();
		}
		return this.closeRequested;
	}

	@Override
	public boolean isFocused() {
		// Always true in this stub, whereas a GLFW window reports whether it actually has the
		// input focus.
		return true;
	}

	@Override
	public boolean wasResized() {
		// Always false in this stub, whereas a GLFW window reports when its size has changed.
		return false;
	}

	@Override
	public void displayCrashReport(UnexpectedThrowable throwable, int exitCode) {
		System.err.println("---- Crash report ----\n" + throwable.description);
		throwable.exception.printStackTrace();
	}
}
