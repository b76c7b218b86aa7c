// Stand-in for the game engine's post-processing: there is no OpenGL here.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class PostProcessingManager {
	public PostProcessingManager(Minecraft mc) {
	}
}
