// Stand-in for the game engine's world renderer state: the world it shows; it builds no render lists here.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.core.world.World;

public class RenderGlobal {
	public World world;

	public RenderGlobal(Minecraft mc, TextureManager textureManager) {
	}

	public void changeWorld(World world) {
		this.world = world;
	}

	public void loadRenderers() {
	}

	public void updateClouds() {
	}

	public void deleteRenderListBase() {
	}

	public String getRendererDebugInfo() {
		return "World: " + (this.world == null ? "none" : this.world.dimension.getTranslatedName());
	}

	public String getEntityDebugInfo() {
		return "E: " + (this.world == null ? 0 : this.world.players.size());
	}
}
