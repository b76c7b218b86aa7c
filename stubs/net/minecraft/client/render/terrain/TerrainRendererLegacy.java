// Stand-in for the game engine's terrain renderer with display lists: draws nothing.
package net.minecraft.client.render.terrain;

import net.minecraft.client.Minecraft;

public class TerrainRendererLegacy extends TerrainRenderer {
	public TerrainRendererLegacy(Minecraft mc) {
	}
}
