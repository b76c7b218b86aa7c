// Stand-in for the game engine's tooltip over the hotbar: keeps the last string it was given.
package net.minecraft.client.gui.hud;

import net.minecraft.client.option.Option;

public class TooltipElement {
	public String string;

	public void setString(String string) {
		this.string = string;
	}

	public void setOptionNameAndValueString(Option<?> option) {
		this.setString(option.name + ": " + option.value);
	}
}
