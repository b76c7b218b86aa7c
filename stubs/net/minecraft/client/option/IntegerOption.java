// Stand-in for the game engine's whole-number option, stepped within its bounds.
package net.minecraft.client.option;

public class IntegerOption extends Option<Integer> {
	private final int min, max;

	public IntegerOption(String name, int value, int min, int max) {
		super(name, value);
		this.min = min;
		this.max = max;
	}

	public void toggle(int step) {
		this.value = Math.max(this.min, Math.min(this.max, this.value + step));
	}
}
