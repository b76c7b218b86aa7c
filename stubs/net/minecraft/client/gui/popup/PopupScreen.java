// Stand-in for the game engine's popup screen: the screen it stands over, the throwable it shows, and whether the error is fatal.
package net.minecraft.client.gui.popup;

import net.minecraft.client.gui.Screen;

public class PopupScreen extends Screen {
	public final Screen parent;
	public final Throwable throwable;
	public final boolean fatal;

	public PopupScreen(Screen parent, Throwable throwable, boolean fatal) {
		this.parent = parent;
		this.throwable = throwable;
		this.fatal = fatal;
	}
}
