// Stand-in for the game engine's shader renderer: draws nothing.
package net.minecraft.client.render.shader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.Renderer;

public class ShadersRenderer extends Renderer {
	public ShadersRenderer(Minecraft mc) {
	}
}
