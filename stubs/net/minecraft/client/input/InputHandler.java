// Stand-in for the game engine's controller input layer: no game controller is attached to this machine, so none is found.
package net.minecraft.client.input;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.controller.ControllerInput;

public class InputHandler {
	public static void init(Minecraft mc) {
	}

	public static ControllerInput getController(Object selectedController) {
		return null;
	}

	public static void poll() {
	}
}
