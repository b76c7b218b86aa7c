// Stand-in for the game engine's block model of this kind: a plain BlockModel, it draws nothing.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.Texture;
import net.minecraft.core.block.Block;

public class FenceThinBlockModel extends BlockModel {
	public FenceThinBlockModel(Block block, Texture center, Texture sides, Texture top, Texture column) {
		super(block);
	}
}
