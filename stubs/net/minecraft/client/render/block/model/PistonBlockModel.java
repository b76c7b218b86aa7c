// Stand-in for the game engine's piston model: keeps its piston textures beside the BlockModel state; draws nothing.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.Texture;
import net.minecraft.core.block.Block;

public class PistonBlockModel extends BlockModel {
	public String[] pistonTextures;

	public PistonBlockModel(Block block, Texture face) {
		this(block, face, 0.25);
	}

	public PistonBlockModel(Block block, Texture face, double headThickness) {
		super(block);
	}

	public PistonBlockModel setPistonTextures(String side, String top, String bottom) {
		this.pistonTextures = new String[]{side, top, bottom};
		return this;
	}
}
