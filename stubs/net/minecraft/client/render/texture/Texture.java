// Stand-in for the game engine's texture: a named handle; binding it draws nothing here.
package net.minecraft.client.render.texture;

public class Texture {
	public final String name;

	public Texture(String name) {
		this.name = name;
	}

	public void bind() {
	}
}
