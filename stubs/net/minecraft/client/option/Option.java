// Stand-in for the game engine's option: a name and a value, read back from its saved text.
package net.minecraft.client.option;

public class Option<T> {
	public final String name;
	public T value;

	public Option(String name, T value) {
		this.name = name;
		this.value = value;
	}

	@SuppressWarnings("unchecked")
	public void load(String text) {
		if (this.value instanceof Boolean) {
			this.value = (T) Boolean.valueOf(text);
		} else if (this.value instanceof Integer) {
			this.value = (T) Integer.valueOf(text);
		} else if (this.value instanceof Float) {
			this.value = (T) Float.valueOf(text);
		} else if (this.value instanceof String) {
			this.value = (T) text;
		}
	}

	public void onUpdate() {
	}
}
