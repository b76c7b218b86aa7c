// Stand-in for the game engine's screen: keeps the size it was opened at and whether game input passes through; Escape closes it. It draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.controller.ControllerInput;
import org.lwjgl.input.Keyboard;

public class Screen {
	public Minecraft mc;
	public int width, height;
	public boolean passEvents;

	public void opened(Minecraft mc, int width, int height) {
		this.mc = mc;
		this.width = width;
		this.height = height;
	}

	public void removed() {
	}

	public boolean isPauseScreen() {
		return false;
	}

	public void updateEvents() {
	}

	public void tick() {
	}

	public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
		if (eventKey == Keyboard.KEY_ESCAPE) {
			this.mc.displayScreen(null);
		}
	}

	public void mouseClicked(int mouseX, int mouseY, int button) {
	}

	public void mouseReleased(int mouseX, int mouseY, int button) {
	}

	public void controllerInput(ControllerInput controller) {
	}
}
