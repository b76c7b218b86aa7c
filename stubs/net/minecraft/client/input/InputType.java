// Stand-in for the game engine's input types.
package net.minecraft.client.input;

public enum InputType {
	KEYBOARD, CONTROLLER
}
