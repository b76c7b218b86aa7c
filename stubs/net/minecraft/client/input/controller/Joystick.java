// Stand-in for a game controller stick: its x and y (-1 to 1), set from outside as the device would, and its click button.
package net.minecraft.client.input.controller;

public class Joystick {
	public float x, y;
	private final Button button = new Button();

	public float getX() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public Button getButton() {
		return this.button;
	}
}
