// Stand-in for the game engine's main menu background: it has no textures here.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class MainMenuBackground {
	public MainMenuBackground(Minecraft mc) {
	}

	public void deleteTextures() {
	}
}
