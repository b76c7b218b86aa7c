// Stand-in for the game engine's block model of this kind: a plain BlockModel, it draws nothing.
package net.minecraft.client.render.block.model;

import net.minecraft.core.block.Block;

public class HorizontalRotationBlockModel extends BlockModel {
	public HorizontalRotationBlockModel(Block block) {
		super(block);
	}
}
