// Stand-in for the game engine's world list screen; a preset world is made anew, so there is nothing to delete here.
package net.minecraft.client.gui;

public class SelectWorldScreen extends Screen {
	public SelectWorldScreen(Screen parent) {
	}

	public void deletePresetWorld(String name) {
	}
}
