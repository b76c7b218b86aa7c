// Stand-in for the game engine's toast notifications: they draw nothing here.
package net.minecraft.client.gui.toasts;

import net.minecraft.client.Minecraft;

public class HudToastsElement {
	public HudToastsElement(Minecraft mc) {
	}

	public void render(float partialTicks) {
	}
}
