// Stand-in for a game controller: its buttons, pad and sticks, and the cursor that the right stick moves over a screen; update() fails once it is disconnected.
package net.minecraft.client.input.controller;

import java.util.List;

/**
 * Button and stick values are set by hand here rather than polled from a device; update() only
 * advances each button's per-frame flags, including the stick clicks.
 */
public class ControllerInput {
	public final Button buttonA = new Button(), buttonB = new Button(), buttonX = new Button(), buttonY = new Button();
	public final Button buttonBack = new Button(), buttonStart = new Button();
	public final Button buttonLeftShoulder = new Button(), buttonRightShoulder = new Button();
	public final Button buttonLeftTrigger = new Button(), buttonRightTrigger = new Button();
	public final DPad digitalPad = new DPad();
	public final Joystick joyLeft = new Joystick(), joyRight = new Joystick();
	public final List<Joystick> joysticks = List.of(this.joyLeft, this.joyRight);
	public double cursorX, cursorY;
	public boolean connected = true;

	public void update() {
		if (!this.connected) {
			throw new IllegalStateException("Controller disconnected");
		}
		for (Button button : List.of(this.buttonA, this.buttonB, this.buttonX, this.buttonY, this.buttonBack, this.buttonStart,
				this.buttonLeftShoulder, this.buttonRightShoulder, this.buttonLeftTrigger, this.buttonRightTrigger,
				this.digitalPad.up, this.digitalPad.down, this.digitalPad.left, this.digitalPad.right,
				this.joyLeft.getButton(), this.joyRight.getButton())) {
			button.update();
		}
	}

	public void moveCursor() {
		this.cursorX += this.joyRight.x * 10.0;
		this.cursorY += this.joyRight.y * 10.0;
	}
}
