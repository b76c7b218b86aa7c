// Stand-in for the game engine's texture manager: hands out named texture handles; there are no images to load here.
package net.minecraft.client.render;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.texture.Texture;
import net.minecraft.client.render.texturepack.TexturePackList;

public class TextureManager {
	public TextureManager(Minecraft mc, TexturePackList texturePacks, GameSettings settings) {
	}

	public Texture loadTexture(String path) {
		return new Texture(path);
	}

	public void refreshTextures(List<?> missing) {
	}

	public void updateDynamicTextures(boolean paused) {
	}
}
