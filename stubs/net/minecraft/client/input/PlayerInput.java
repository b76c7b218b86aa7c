// Stand-in for the game engine's movement input of the player: the player does not move here.
package net.minecraft.client.input;

import net.minecraft.client.Minecraft;

public class PlayerInput {
	public PlayerInput(Minecraft mc) {
	}

	public void onGameFocused() {
	}

	public void onGameUnfocused() {
	}

	public void keyEvent(int key, boolean pressed) {
	}
}
