// Stand-in for the game engine's mouse handling: grabs and releases the cursor, and takes the mouse's movement each frame.
package net.minecraft.client.input;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Mouse;

public class MouseInput {
	public int deltaX, deltaY;
	public boolean rawInput;

	public MouseInput(Minecraft mc) {
	}

	public void setRawInput(boolean rawInput) {
		this.rawInput = rawInput;
	}

	public void update() {
		this.deltaX = Mouse.getDX();
		this.deltaY = Mouse.getDY();
	}

	public void grabCursor() {
		Mouse.setGrabbed(true);
	}

	public void releaseCursor() {
		Mouse.setGrabbed(false);
	}
}
