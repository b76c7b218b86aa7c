// Stand-in for the game engine's input devices.
package net.minecraft.client.input;

public enum InputDevice {
	keyboard, mouse
}
