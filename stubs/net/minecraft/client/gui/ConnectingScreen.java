// Stand-in for the game engine's screen that connects to a server; there is no network here, so it connects to nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ConnectingScreen extends Screen {
	public ConnectingScreen(Minecraft mc, String host, int port) {
	}
}
