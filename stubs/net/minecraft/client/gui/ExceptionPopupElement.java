// Stand-in for the game engine's exception popups: a popup over the main menu, or a fatal one on its own.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.popup.PopupScreen;

public class ExceptionPopupElement {
	public static PopupScreen createStartupError(Throwable throwable, Minecraft mc) {
		return new PopupScreen(null, throwable, true);
	}

	public static PopupScreen create(MainMenuScreen parent, Throwable throwable, Minecraft mc) {
		return new PopupScreen(parent, throwable, false);
	}

	public static PopupScreen createFatal(Throwable throwable, Minecraft mc) {
		return new PopupScreen(null, throwable, true);
	}
}
