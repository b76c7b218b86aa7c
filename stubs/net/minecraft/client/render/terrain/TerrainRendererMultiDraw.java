// Stand-in for the game engine's terrain renderer with multi-draw: draws nothing.
package net.minecraft.client.render.terrain;

import net.minecraft.client.Minecraft;

public class TerrainRendererMultiDraw extends TerrainRenderer {
	public TerrainRendererMultiDraw(Minecraft mc) {
	}
}
