// Stand-in for the game engine's create-world screen; a preset world is not made here.
package net.minecraft.client.gui;

public class CreateWorldScreen extends Screen {
	public CreateWorldScreen(Screen parent) {
	}

	public void runPreset(String name, String seed, int x, int y, int z) {
	}
}
