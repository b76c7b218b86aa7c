// Stand-in for the game engine's creative inventory screen.
package net.minecraft.client.gui.container;

import net.minecraft.client.entity.player.LocalPlayer;

public class InventoryScreenCreative extends InventoryScreen {
	public InventoryScreenCreative(LocalPlayer player) {
		super(player);
	}
}
