// Stand-in for the game engine's on/off option.
package net.minecraft.client.option;

public class BooleanOption extends Option<Boolean> {
	public BooleanOption(String name, boolean value) {
		super(name, value);
	}

	public void toggle() {
		this.value = !this.value;
	}
}
