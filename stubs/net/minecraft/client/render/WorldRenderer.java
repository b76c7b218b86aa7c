// Stand-in for the game engine's camera and world drawing: holds the zoom switch, item renderer and lightmap; draws nothing.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class WorldRenderer {
	public boolean zooming;
	public ItemRenderer itemRenderer;
	public LightmapHelper lightmapHelper = new LightmapHelper();

	public WorldRenderer(Minecraft mc) {
		this.itemRenderer = new ItemRenderer(mc);
	}

	public void updateCameraAndRender(float partialTicks) {
	}

	public void getMouseOver(float partialTicks) {
	}

	public void updateRenderer() {
	}
}
