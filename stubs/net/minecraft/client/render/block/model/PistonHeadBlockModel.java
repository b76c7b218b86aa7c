// Stand-in for the game engine's block model of this kind: a plain BlockModel, it draws nothing.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.Texture;
import net.minecraft.core.block.Block;

public class PistonHeadBlockModel extends BlockModel {
	public PistonHeadBlockModel(Block block, Texture side) {
		this(block, side, 0.25);
	}

	public PistonHeadBlockModel(Block block, Texture side, double thickness) {
		super(block);
	}
}
