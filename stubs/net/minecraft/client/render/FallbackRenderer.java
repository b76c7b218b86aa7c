// Stand-in for the game engine's renderer without shaders: draws nothing.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class FallbackRenderer extends Renderer {
	public FallbackRenderer(Minecraft mc) {
	}
}
