// Stand-in for the game engine's texture packs: there are none here.
package net.minecraft.client.render.texturepack;

import java.io.File;

import net.minecraft.client.Minecraft;

public class TexturePackList {
	public TexturePackList(Minecraft mc, File gameDir) {
	}

	public void refresh() {
	}
}
