// Stand-in for the game engine's held-item renderer: draws nothing.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class ItemRenderer {
	public ItemRenderer(Minecraft mc) {
	}

	public void updateEquippedItem() {
	}

	public void resetEquippedProgress() {
	}
}
