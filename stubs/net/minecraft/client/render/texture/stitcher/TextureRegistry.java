// Stand-in for the game engine's texture atlas registry: hands out named texture handles.
package net.minecraft.client.render.texture.stitcher;

import net.minecraft.client.render.texture.Texture;

public class TextureRegistry {
	public static Texture blockAtlas = new Texture("blocks");

	public static Texture getTexture(String name) {
		return new Texture(name);
	}
}
