// Stand-in for the game engine's pause menu, which pauses the game.
package net.minecraft.client.gui;

public class PauseScreen extends Screen {
	@Override
	public boolean isPauseScreen() {
		return true;
	}
}
