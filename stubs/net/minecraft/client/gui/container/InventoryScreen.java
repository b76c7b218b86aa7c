// Stand-in for the game engine's inventory screen.
package net.minecraft.client.gui.container;

import net.minecraft.client.entity.player.LocalPlayer;
import net.minecraft.client.gui.Screen;

public class InventoryScreen extends Screen {
	public InventoryScreen(LocalPlayer player) {
	}
}
