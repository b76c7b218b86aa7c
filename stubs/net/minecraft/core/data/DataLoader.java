// Stand-in for the game engine's data loader: the game's recipe files and data packs are not shipped here, so nothing is loaded.
package net.minecraft.core.data;

import net.minecraft.client.Minecraft;

public class DataLoader {
	public static void loadRecipesFromFile(String path) {
	}

	public static void loadDataPacks(Minecraft mc) {
	}
}
