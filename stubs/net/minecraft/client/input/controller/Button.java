// Stand-in for a game controller button: pressed is set from outside, as the device would; update() moves this frame's state along.
package net.minecraft.client.input.controller;

public class Button {
	public boolean pressed;
	private boolean wasPressed;
	private boolean pressedThisFrame;
	private boolean releasedThisFrame;

	public void update() {
		this.pressedThisFrame = this.pressed && !this.wasPressed;
		this.releasedThisFrame = !this.pressed && this.wasPressed;
		this.wasPressed = this.pressed;
	}

	public boolean isPressed() {
		return this.pressed;
	}

	public boolean pressedThisFrame() {
		return this.pressedThisFrame;
	}

	public boolean releasedThisFrame() {
		return this.releasedThisFrame;
	}
}
