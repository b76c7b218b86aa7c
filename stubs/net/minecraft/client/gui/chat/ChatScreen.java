// Stand-in for the game engine's chat input screen, with the text typed so far.
package net.minecraft.client.gui.chat;

import net.minecraft.client.gui.Screen;

public class ChatScreen extends Screen {
	public String message = "";

	public ChatScreen() {
	}

	public ChatScreen(String message) {
		this.message = message;
	}
}
