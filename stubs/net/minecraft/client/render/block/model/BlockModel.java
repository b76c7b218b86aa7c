// Stand-in for the game engine's block model: keeps its block and the texture names it is given; draws nothing.
package net.minecraft.client.render.block.model;

import net.minecraft.core.block.Block;

public class BlockModel {
	public final Block block;
	public String[] textures = new String[0];
	public String overbrightTexture;
	public double[] customItemBounds;

	public BlockModel(Block block) {
		this.block = block;
	}

	public BlockModel withTextures(String... textures) {
		this.textures = textures;
		return this;
	}

	public BlockModel withOverbrightTexture(String texture) {
		this.overbrightTexture = texture;
		return this;
	}

	public BlockModel withCustomItemBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.customItemBounds = new double[]{minX, minY, minZ, maxX, maxY, maxZ};
		return this;
	}
}
