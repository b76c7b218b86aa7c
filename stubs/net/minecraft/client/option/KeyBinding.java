// Stand-in for the game engine's key binding: a key or mouse button, asked of the keyboard's or the mouse's state and current event.
package net.minecraft.client.option;

import net.minecraft.client.input.InputDevice;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Reads LWJGL's Keyboard and Mouse directly. The event checks test only the current event, so call
 * them while handling Keyboard.next() or Mouse.next().
 */
public class KeyBinding {
	public final String id;
	public final InputDevice device;
	public int key;

	public KeyBinding(String id, InputDevice device, int key) {
		this.id = id;
		this.device = device;
		this.key = key;
	}

	public boolean isBound() {
		return this.key >= 0;
	}

	public String getKeyName() {
		return this.device == InputDevice.mouse ? "Mouse " + this.key : Keyboard.getKeyName(this.key);
	}

	public String getId() {
		return this.id;
	}

	public boolean isPressed() {
		return this.device == InputDevice.mouse ? Mouse.isButtonDown(this.key) : Keyboard.isKeyDown(this.key);
	}

	public boolean isPressEvent() {
		return this.isPressEvent(this.device);
	}

	public boolean isPressEvent(InputDevice device) {
		return this.isEvent(device, true);
	}

	public boolean isReleaseEvent() {
		return this.isReleaseEvent(this.device);
	}

	public boolean isReleaseEvent(InputDevice device) {
		return this.isEvent(device, false);
	}

	private boolean isEvent(InputDevice device, boolean pressed) {
		if (device != this.device || !this.isBound()) {
			return false;
		}
		if (device == InputDevice.mouse) {
			return Mouse.getEventButton() == this.key && Mouse.getEventButtonState() == pressed;
		}
		return Keyboard.getEventKey() == this.key && Keyboard.getEventKeyState() == pressed;
	}
}
